/*
 * Shows a full-screen prompt that records one spoken phrase with the platform SpeechRecognizer and
 * hands the best transcription back to the caller. onCreate reads the browser settings to choose
 * an engine type and a language tag. Only engine type 1 wires the start button, so a press creates
 * a recognizer in mRecog and starts listening. The listener callbacks then drive the screen: end
 * of speech hides the button, an error shows a toast and resets the views, and a result finishes
 * with RESULT_FIRST_USER and the "resultSpeech" extra. mRecog is created anew for each press and
 * destroyed on result, error or screen destruction.
 */
package com.welrilio.sap.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

import java.util.ArrayList;

public class Sap_SpeechActivity extends Activity {

	private String TAG = Sap_SpeechActivity.class.getSimpleName();
	/**
	 * Only value 1 selects the platform recognizer. For any other value no language is chosen and
	 * the start button gets no touch listener, so pressing it does nothing.
	 */
	private int mSpeechEngineType = 0;
	/**
	 * Language tag placed into several recognizer extras by startGoogleAPI.
	 */
	private String mSpeechInputStr = "";
	private ProgressBar mSpeechProgressBar;
	private TextView mSpeechProgressTxt;
	private RelativeLayout mSpeechStartBtn;
	private Intent STT_Intent;
	private BrowserSettingObject mBrowSetObj;

	private SpeechRecognizer mRecog;
	/**
	 * Candidate list from the last onResults call. The platform orders it best first, and only
	 * entry 0 is returned.
	 */
	ArrayList<String> mResult; 

	@Override protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);

		Sap_Func.setWindowFullScreen(this);
		setContentView(R.layout.lay_sap_speech);

		initSharedPreferences();

		setLayout();
	}

	@Override protected void onDestroy() { 
		// A recognizer still listening is destroyed with the screen, releasing its service.
		if(mRecog != null){
			mRecog.destroy();
			mRecog = null;
		}
		super.onDestroy();
	}

	/**
	 * Back reports RESULT_CANCELED, so the caller can tell it apart from a RESULT_FIRST_USER
	 * result that carries text. Other keys get default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			setResult(RESULT_CANCELED);
			finish();
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	private void initSharedPreferences() {
		mBrowSetObj = Sap_Func.getBrowserSettingObject();

		mSpeechEngineType = mBrowSetObj.getLangChooseEngine();

		// Language setting 2 maps to "en-US" and any other value maps to "vi". Both apply only
		// under engine type 1.
		switch (mSpeechEngineType) {
		case 1: 
			switch (mBrowSetObj.getLangChoose()) {
			case 2://US-EN
				mSpeechInputStr = "en-US";
				break;
			default://Vietnam
				mSpeechInputStr = "vi"; 
				break;
			}
			break;
		}
	}

	private void setLayout() {
		mSpeechProgressBar = (ProgressBar) findViewById(R.id.speech_progressbar); 
		mSpeechProgressTxt = (TextView) findViewById(R.id.speech_loading_txt); 

		mSpeechStartBtn = (RelativeLayout) findViewById(R.id.speech_start_layout); 

		switch (mSpeechEngineType) {
		case 1: 
			// The listener returns true for every event, so the view consumes the whole gesture.
			// Only ACTION_DOWN starts recognition, which means listening begins on the press
			// rather than on release.
			mSpeechStartBtn.setOnTouchListener(new View.OnTouchListener() {
				@Override public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();

					switch (action) {
					case MotionEvent.ACTION_DOWN:
						// If starting throws, the views are reset so the start button reappears
						// and can be pressed again.
						try {
							// start
							startRecodingView();
							startGoogleAPI();
						} catch (Exception e) {
							// error
							stopRecoidngView();
						}
						break;
					}

					return true;
				}
			});
			break;
		}
	}

	/** start Recoding View */
	final void startRecodingView() {
		mSpeechProgressBar.setVisibility(View.VISIBLE);
		mSpeechProgressTxt.setVisibility(View.VISIBLE);

		Sap_Toast.showToast(getApplicationContext(), R.string.sap_speech_start_msg);
	}

	/** request Recoding View */
	final void requestRecodingView() {
		// Hides the button while the recognizer works out the result. The progress views stay
		// visible until stopRecoidngView runs.
		mSpeechStartBtn.setVisibility(View.GONE);
	}

	/** stop Recoding View */
	final void stopRecoidngView() {
		mSpeechProgressBar.setVisibility(View.GONE);
		mSpeechProgressTxt.setVisibility(View.GONE);
		mSpeechStartBtn.setVisibility(View.VISIBLE);
	}

	/** set STT Result */
	final void setSTTResult(String speechResult) {
		// Releases the recognizer before finishing, so its service is freed without waiting for
		// onDestroy.
		if(mRecog != null){
			mRecog.destroy();
			mRecog = null;
		}

		stopRecoidngView();

		Intent intent = new Intent();
		intent.putExtra("resultSpeech", speechResult);
		setResult(RESULT_FIRST_USER, intent);
		finish();
	}

	/** error */
	static final int ERROR_NETWORK = SpeechRecognizer.ERROR_NETWORK;
	static final int ERROR_SPEECH_TIMEOUT = SpeechRecognizer.ERROR_SPEECH_TIMEOUT;
	static final int ERROR_NO_MATCH = SpeechRecognizer.ERROR_NO_MATCH;
	/** error */
	final void setError(int code) { 
		// Timeout shares the common message with unknown codes, and only unknown codes show the
		// number. For example, code 5 shows the common message followed by " (5)".
		switch (code) { 
		case ERROR_NETWORK: 
			Sap_Toast.showToast(getApplicationContext(), getResources().getString(R.string.none_network_msg2)); 
			break;
		case ERROR_SPEECH_TIMEOUT:
			Sap_Toast.showToast(getApplicationContext(), getResources().getString(R.string.sap_speech_error_common));
			break; 
		case ERROR_NO_MATCH: 
			Sap_Toast.showToast(getApplicationContext(), getResources().getString(R.string.sap_speech_error_no_match));
			break; 
		default: 
			Sap_Toast.showToast(getApplicationContext(), getResources().getString(R.string.sap_speech_error_common)+" ("+code+")");
			break; 
		} 

		// After an error the recognizer is destroyed, and the next press creates a fresh one.
		if(mRecog != null){
			// Listening is stopped before destroy so no further callbacks arrive for this attempt.
			mRecog.stopListening();
			mRecog.destroy();
			mRecog = null;
		}

		stopRecoidngView();
	}

	/** start Google API */
	final void startGoogleAPI() {
		// Hiding the button stops a second press from creating another recognizer while this one
		// runs.
		mSpeechStartBtn.setVisibility(View.GONE);

		// The same language tag fills the language, preference, supported-languages,
		// only-preference and results extras.
		STT_Intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		STT_Intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName()); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mSpeechInputStr); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, mSpeechInputStr); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, mSpeechInputStr); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, mSpeechInputStr); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName()); 
		STT_Intent.putExtra(RecognizerIntent.EXTRA_RESULTS, mSpeechInputStr); 

		// A new recognizer is bound to this activity on each press. The listener must be set
		// before startListening so that every callback reaches it.
		mRecog = SpeechRecognizer.createSpeechRecognizer(this);
		mRecog.setRecognitionListener(mGoogleListener);
		mRecog.startListening(STT_Intent);
	}

	private RecognitionListener mGoogleListener = new RecognitionListener() {
		/** ready */
		@Override public void onReadyForSpeech(Bundle params) {
		}
		/** begin */
		@Override public void onBeginningOfSpeech() {
		}
		/** rms */
		@Override public void onRmsChanged(float rmsdB) {
		}
		/** buffer */
		@Override public void onBufferReceived(byte[] buffer) {
		}

		/** end */
		@Override public void onEndOfSpeech() {
			requestRecodingView();
		}
		/** error */
		@Override public void onError(int error) {
			setError(error);
		}
		/** result */
		@Override public void onResults(Bundle results) {
			// A missing or empty list is routed through setError as no-match, which resets the
			// views and destroys the recognizer like any other error.
			mResult = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			if(mResult != null && mResult.size() > 0){
				setSTTResult(mResult.get(0));
			}else{
				setError(ERROR_NO_MATCH);
			}
		}
		/** partial */
		@Override public void onPartialResults(Bundle partialResults) {
		}
		/** event */
		@Override public void onEvent(int eventType, Bundle params) {
		}
	};
}
