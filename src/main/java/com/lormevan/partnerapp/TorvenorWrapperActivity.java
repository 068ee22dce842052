package com.lormevan.partnerapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import aadhaar.kyc.p0_2;
import aadhaar.kyc.q_2;

/**
 * Started for a result. It reads the request_id, identifier, token_id and environment extras and
 * returns requestId and message.
 */
public class TorvenorWrapperActivity extends AppCompatActivity {

  public static final int REQUEST_CODE = 101;

  public void torvenorCall(String requestId, String identifier, String authToken, String environment) {
    try {
      q_2 config = new q_2();
      // Any environment other than exactly "production" selects SANDBOX. A missing extra throws
      // here, which lands in the toast branch.
      config.e(environment.equals("production") ? hh.c_2.PRODUCTION : hh.c_2.SANDBOX);
      p0_2 torvenor = new p0_2();
      torvenor.k(TorvenorWrapperActivity.this, config);
      torvenor.H(requestId, identifier, authToken);
    } catch (Exception e) {
      Toast.makeText(this, "Unable to use Torvenor", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    torvenorCall(getIntent().getStringExtra("request_id"), getIntent().getStringExtra("identifier"), getIntent().getStringExtra("token_id"), getIntent().getStringExtra("environment"));
  }

  public void onTorvenorKycFailure(String requestId, String message) {
    responseBackToReact(requestId, message);
  }

  public void onTorvenorKycSuccess(String requestId, String message) {
    responseBackToReact(requestId, message);
  }

  /**
   * Success and failure both return RESULT_OK, so the caller can tell them apart only by the
   * message.
   */
  public void responseBackToReact(String requestId, String message) {
    Intent intent = new Intent();
    intent.putExtra("requestId", requestId);
    intent.putExtra("message", message);
    setResult(RESULT_OK, intent);
    finish();
  }
}
