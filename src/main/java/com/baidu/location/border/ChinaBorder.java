/*
 * Tests whether a longitude/latitude point lies inside or on a fixed closed polygon. The first
 * call to getInstance scales every vertex by 100000 and builds a list of edge segments, which the
 * single shared instance then reuses. contains scales the query point the same way and returns
 * true early if it lies on an edge. Otherwise it runs a winding-number test over every edge, using
 * Segment.cross and sign as an orientation test with a 1e-8 tolerance.
 */
package com.baidu.location.border;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 判断一个点是否在多边形边界内部
 */
public class ChinaBorder implements LocationComponent {

    private static ChinaBorder instance = null;

    /**
     * Vertices are stored as {longitude, latitude} pairs. The last row repeats the first, so
     * pairing consecutive rows closes the ring.
     */
    private static final double[][] borderPoints = {{120.0618433387417, 52.99310228080341}, {114.4030602114635, 47.79652316426919},
            {119.3643163114595, 47.0727538006688}, {111.7970645774334, 45.24511711870672},
            {104.9683464256928, 41.86250415619769}, {97.59908065334047, 43.22977087596662},
            {90.17261155579693, 47.84045461669}, {87.0887631003547, 49.35214107249469},
            {83.03712288618132, 47.19159646925913}, {72.99264485060895, 39.20573694893438},
            {78.45303593116243, 31.72421462055291}, {85.9177987174293, 27.93063907621388},
            {92.09912961486889, 27.71669293109786}, {95.27333193620382, 28.98784762533811},
            {98.44114544032976, 27.28076394915907}, {97.50681546607404, 24.71427385929992},
            {97.52260341956044, 23.71326829445317}, {100.0708944887605, 21.1767365339876},
            {101.9206763604854, 21.13303015980818}, {105.2746400703396, 23.11902125989214},
            {107.2643282303716, 21.45413888071461}, {108.3761342632019, 17.31459516935326},
            {113.0483020881062, 16.81442875978696}, {122.2284167146931, 21.66374045582697},
            {123.9556508773411, 35.66412873804383}, {124.2746994608336, 39.77355430531934},
            {130.842836734007, 42.33514430285174}, {132.9368688827846, 44.59499883995769},
            {135.3461562047301, 48.60080399436555}, {131.7265723825281, 48.00330291274656},
            {124.4850194031389, 54.244770450984}, {120.0618433387417, 52.99310228080341}};

    private LinkedList edges = null;

    /**
     * Builds nPoly-1 edges from consecutive vertices, so the 32 rows give 31 segments. No separate
     * wrap-around edge is added because the repeated last vertex already closes the ring.
     */
    private ChinaBorder() {
        int nPoly = borderPoints.length;
        edges = new LinkedList();
        for (int i = 0; i < nPoly - 1; i++) {
            Segment segment = new Segment(new Point(borderPoints[i][0] * 100000,
                    borderPoints[i][1] * 100000),
                    new Point(borderPoints[i + 1][0] * 100000,
                            borderPoints[i + 1][1] * 100000));
            edges.add(segment);
        }
    }

    /**
     * Creates the instance lazily on the first call; later calls return it and reuse the same
     * edges list.
     */
    public static ChinaBorder getInstance() {
        if (instance == null) {
            instance = new ChinaBorder();
        }
        return instance;

    }


    public boolean contains(double longitude, double latitude) {
        try {
            Point p = new Point(longitude * 100000, latitude * 100000);
            // winding number: nonzero means the point lies inside the polygon
            int convergence = 0;

            for (Iterator iter = edges.iterator(); iter.hasNext(); ) {
                Segment s = (Segment) iter.next();
                if (s.onSegment(p)) return true;

                // k > 0 means p lies to the left of the directed edge from start to end.
                int k = sign(s.cross(p));
                int d1 = sign(s.start.y - p.y);
                int d2 = sign(s.end.y - p.y);

                // An upward edge (start at or below p, end above it) with p on its left adds one.
                // The half-open height bounds keep a vertex at exactly p's height from being
                // counted twice.
                if (k > 0 && d1 <= 0 && d2 > 0) ++convergence;
                // This is the mirror case: a downward edge with p on its right subtracts one.
                if (k < 0 && d2 <= 0 && d1 > 0) --convergence;
            }
            return convergence != 0;
        } catch (Exception e) {
            return true;
        }
    }

    class Point {
        double x, y;

        Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    class Segment {
        Point start, end;

        Segment(Point start, Point end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Requires p to be collinear within tolerance and to fall inside the endpoints' bounding
         * box, widened slightly by 1e-8.
         */
        boolean onSegment(Point x) {
            return sign(cross(x)) == 0 &&
                    x.x < Math.max(start.x, end.x) + 1e-8 &&
                    x.x > Math.min(start.x, end.x) - 1e-8 &&
                    x.y < Math.max(start.y, end.y) + 1e-8 &&
                    x.y > Math.min(start.y, end.y) - 1e-8;
        }

        /**
         * Returns the 2D cross product of (end-start) and (x-start). For example, start (0,0), end
         * (1,0) and x (0,1) give 1, so a positive value means x is left of the edge.
         */
        double cross(Point x) {
            Point v1 = new Point(end.x - start.x, end.y - start.y);
            Point v2 = new Point(x.x - start.x, x.y - start.y);
            return v1.x * v2.y - v1.y * v2.x;
        }
    }

    /**
     * Values within ±1e-8 of zero count as zero, so near-collinear points are treated as on the
     * line.
     */
    int sign(double x) {
        return (x < -1e-8) ? -1 : ((x > 1e-8) ? 1 : 0);
    }
}
