/*
 * Edits one value described by a ConfimDataModel passed in the launching intent under CONFIM, and
 * hands the confirmed text back to the caller under RESULT. initView must run before initData
 * because it inflates the layout, binds the fields and reads the model that initData then copies
 * into the title, label, input and description. Confirming returns RESULT_OK only when the text
 * fully matches the model's regex; the back button returns RESULT_CANCELED.
 */
package com.jalreto.driver.client.activity.user;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.bean.ConfimDataModel;

public class ConfimValueActivity extends BaseActivity{

	 @Bind(R.id.tv_confim_desc)
	 TextView mTvDesc;
	 @Bind(R.id.tv_confim_name)
	 TextView mTvName;
	 @Bind(R.id.et_confim_value)
	 EditText  mEtValue;
	 @Bind(R.id.title_text)
	 TextView mTvTitle;
	 
	 private ConfimDataModel mConfimModel;	  
	 private String mRegex;
	 public static final String CONFIM ="model";
	 public static final String RESULT = "ResultValue";
	 
	@Override
	public void initView() {
		setContentView(R.layout.activity_confim);
		ButterKnife.bind(this);
		// Without this extra the model is null, so initData leaves every view empty and mRegex
		// stays unset.
		mConfimModel  = (ConfimDataModel)getIntent().getSerializableExtra(CONFIM);
	}

	@Override
	public void initData() {
		if(mConfimModel != null){
			 String name = mConfimModel.name;
			 String value = mConfimModel.value ;
			 String desc = mConfimModel.desc ;
			 int inputType = mConfimModel.input_type;
			 mRegex = mConfimModel.regex;
			 mTvTitle.setText(name);
			 mTvName.setText(name);
			 mEtValue.setText(value);
			 // input_type is passed unchanged to setInputType, so the model must carry Android
			 // InputType flag values.
			 mEtValue.setInputType(inputType);
			 mTvDesc.setText(desc);
		}
	}


	
	@OnClick(R.id.title_back_btn) 
	void Back(){
		setResult(RESULT_CANCELED);
		finish();
	}
	
	@OnClick(R.id.title_comfim)
	void Comfim(){
		String str = mEtValue.getText().toString();
		// String.matches must match the whole text: with a regex of "\\d+", "42" passes but "42a"
		// fails.
		if(str.matches(mRegex)){
			Intent data = new Intent();
			data.putExtra(RESULT, str);
			setResult(RESULT_OK, data);
			finish();
		}else{
			// On a mismatch no result is set and the screen stays open, so the user can correct
			// the value and confirm again.
			Toast.makeText(this, "输入值不合法，请检查！", Toast.LENGTH_SHORT).show();
		}
	}

}
