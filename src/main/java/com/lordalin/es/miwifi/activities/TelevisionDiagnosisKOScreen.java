package com.lordalin.es.miwifi.activities;

import android.view.View;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;
import com.lordalin.es.miwifi.util.Logtrust;

/**
 * Failure screen for the television diagnosis: it sets the TV title, shows the five TV advice
 * blocks, records TV as the last diagnosis type in the shared holder, and reports the TV issue
 * action to the base screen.
 */
public class TelevisionDiagnosisKOScreen extends DiagnosisKOScreen {

	@Override
	public void drawLayout() {
		toolbarTitle.setText(getString(R.string.television_diagnosis_title));

		televisionKOBlock01.setVisibility(View.VISIBLE);
		televisionKOBlock02.setVisibility(View.VISIBLE);
		televisionKOBlock03.setVisibility(View.VISIBLE);
		televisionKOBlock04.setVisibility(View.VISIBLE);
		televisionKOBlock05.setVisibility(View.VISIBLE);
		LastDiagnosisResultHolder.getInstance().type = LastDiagnosisResultHolder.Type.TV;

	}

	@Override
	public Logtrust.Action whatAction() {
		return Logtrust.Action.ISSUE_TV;
	}
}
