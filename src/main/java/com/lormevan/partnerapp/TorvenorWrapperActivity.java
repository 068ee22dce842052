/*
 * Runs one session through TorvenorKycLauncher and returns the outcome to whoever started this
 * activity. The caller passes request_id, identifier, token_id and environment as extras, and
 * onCreate starts the session at once. onActivityResult maps the launcher's result code to success
 * or failure. Both paths, and a failed launch, end in responseBackToReact, which sets RESULT_OK
 * and finishes.
 */
package com.lormevan.partnerapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import aadhaar.kyc.KycEnvironment;
import aadhaar.kyc.SessionConfig;
import aadhaar.kyc.TorvenorKycLauncher;

public class TorvenorWrapperActivity extends AppCompatActivity {

  public static final int REQUEST_CODE = 101;

  public void torvenorCall(String requestId, String identifier, String authToken, String environment) {
    try {
      SessionConfig config = new SessionConfig();
      // Any environment other than exactly "production" selects SANDBOX. A missing extra throws
      // here, which lands in the toast branch and returns the error to the caller.
      config.setEnvironment(environment.equals("production") ? KycEnvironment.PRODUCTION : KycEnvironment.SANDBOX);
      TorvenorKycLauncher torvenor = new TorvenorKycLauncher();
      torvenor.init(TorvenorWrapperActivity.this, config);
      torvenor.start(requestId, identifier, authToken);
    } catch (Exception e) {
      // Any failure in setup or start shows a toast and finishes at once with the error text as
      // the message.
      Toast.makeText(this, "Unable to use Torvenor", Toast.LENGTH_LONG).show();
      responseBackToReact(requestId, "Unable to use Torvenor");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    torvenorCall(getIntent().getStringExtra("request_id"), getIntent().getStringExtra("identifier"), getIntent().getStringExtra("token_id"), getIntent().getStringExtra("environment"));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Missing result data gives a null message instead of throwing.
    String message = data == null ? null : data.getStringExtra("message");
    // Only result code 1001 counts as success. The request code is not checked, so every result
    // reaching this activity lands in one of these two branches.
    if (resultCode == 1001) {
      // requestId is reread from the launch intent rather than taken from the result data.
      onTorvenorKycSuccess(getIntent().getStringExtra("request_id"), message);
    } else {
      onTorvenorKycFailure(getIntent().getStringExtra("request_id"), message);
    }
  }

  public void onTorvenorKycFailure(String requestId, String message) {
    responseBackToReact(requestId, message);
  }

  public void onTorvenorKycSuccess(String requestId, String message) {
    responseBackToReact(requestId, message);
  }

  public void responseBackToReact(String requestId, String message) {
    Intent intent = new Intent();
    intent.putExtra("requestId", requestId);
    intent.putExtra("message", message);
    // RESULT_OK is set for success and failure alike, so the caller must tell them apart by the
    // message.
    setResult(RESULT_OK, intent);
    finish();
  }
}
