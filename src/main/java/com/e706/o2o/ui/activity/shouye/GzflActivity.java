/*
 * Shows the guanzhufl layout when the activity is created and does nothing else; its onClick
 * override has an empty body.
 */
package com.e706.o2o.ui.activity.shouye;

import android.os.Bundle;
import android.view.View;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;

public class GzflActivity extends BaseWorkerFragmentActivity{

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanzhufl);
		
	}

	@Override
	public void onClick(View v) {

	}

}
