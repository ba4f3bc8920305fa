/*
 * Edits one value handed in by the caller as a ConfimDataModel and returns it as a result.
 * onCreate reads the model from the intent, and initView fills the labels and input from it and
 * keeps its regex. Comfim returns the text under RESULT with RESULT_OK only when the whole text
 * matches that regex; Back returns RESULT_CANCELED with no data.
 */
package com.jalreto.driver.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.ConfimDataModel;

public class ConfimValueActivity extends Activity {

    /**
     * These are the intent extra keys shared with callers: CONFIM carries the serializable model
     * in, and RESULT carries the accepted text back.
     */
    public static final String CONFIM = "model";
    public static final String RESULT = "ResultValue";
    @Bind(R.id.title_text) TextView mTvTitle;
    @Bind(R.id.tv_confim_name) TextView mTvName;
    @Bind(R.id.tv_confim_desc) TextView mTvDesc;
    @Bind(R.id.et_confim_value) EditText mEtValue;

    private ConfimDataModel mConfimModel;
    private String mRegex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confim);
        ButterKnife.bind(this);
        mConfimModel = (ConfimDataModel) getIntent().getSerializableExtra(CONFIM);
        initView();
    }

    private void initView() {
        if (mConfimModel != null){
            String name = mConfimModel.name;
            String value = mConfimModel.value;
            String desc = mConfimModel.desc;
            int input_type = mConfimModel.input_type;
            mRegex = mConfimModel.regex;
            mTvTitle.setText(name);
            mTvName.setText(name);
            mEtValue.setText(value);
            // input_type is passed straight to setInputType, so it has to be a valid InputType
            // flag combination.
            mEtValue.setInputType(input_type);
            mTvDesc.setText(desc);
        }
    }

    @OnClick(R.id.title_back_btn)void Back(){
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    @OnClick(R.id.title_comfim)void Comfim(){
        String value = mEtValue.getText().toString();

        // String.matches needs the entire text to match, so with regex \d+ the text 12a is
        // rejected and only a toast is shown.
        if (value.matches(mRegex)){
            Intent intent = new Intent();
            intent.putExtra(RESULT,value);
            this.setResult(Activity.RESULT_OK,intent);
            this.finish();
        }else {
            Toast.makeText(this,"输入值不合法，请检查！",Toast.LENGTH_SHORT).show();
        }
    }
}
