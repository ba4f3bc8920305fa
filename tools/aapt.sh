#!/usr/bin/env bash
# Android resources with Debian's aapt1, run by the pom in generate-sources.
# Arguments: the app's .aar dependencies, then --test and the test-only .aar files.
# Writes
#   target/aapt/resources.ap_          compiled res + manifest (Robolectric's android_resource_apk)
#   target/generated-sources/aapt/     R.java of each library package (the app's R is the committed one)
#   target/classes/, target/test-classes/   each .aar's classes.jar, unzipped
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aapt1 missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
R_JAVA=src/main/java/com/jalreto/driver/client/R.java
OUT=target/aapt GEN=target/generated-sources/aapt
rm -rf $OUT && mkdir -p $OUT/r $GEN target/classes target/test-classes

libres=() sargs=() pkgs=() classes=target/classes
for aar in "$@"; do
  if [ "$aar" = --test ]; then classes=target/test-classes; continue; fi
  dir=$PWD/$OUT/aar/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar") && (cd $classes && jar xf "$dir/classes.jar")
  if [ $classes = target/classes ] && [ -d "$dir/res" ]; then  # test-only .aar: classes only
    libres+=("$dir/res") sargs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done

python3 tools/gen_public_xml.py $R_JAVA $OUT/public/values/public.xml src/main/res "${libres[@]}"

# -S order = priority: app res, then public.xml, then the libraries' res as overlays
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res -S $OUT/public "${sargs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $OUT/resources.ap_ -J $OUT/r

python3 tools/gen_public_xml.py --check $R_JAVA $OUT/r/com/jalreto/driver/client/R.java
for p in "${pkgs[@]}"; do  # copied only when changed, so javac's incremental check stays quiet
  mkdir -p $GEN/${p//.//} && { cmp -s $OUT/r/${p//.//}/R.java $GEN/${p//.//}/R.java || cp $OUT/r/${p//.//}/R.java $GEN/${p//.//}/; }
done
