/*
 * Checks that TorvenorWrapperActivity turns its launch extras into a TorvenorMainActivity session
 * and passes the session's outcome back as its own result. The production base URL is read from
 * the kyc.base_url.production system property, so the test sets it first. The SDK activity is then
 * built from the captured intent and reports success. Its result code and intent are fed back to
 * the wrapper.
 */
package com.lormevan.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import in.torvenor.sdk.kyc.TorvenorMainActivity;

@RunWith(RobolectricTestRunner.class)
public class TorvenorWrapperActivityTest {

    @Test
    public void sdkEntryRunsTheKycSessionAndReturnsItsResult() {
        System.setProperty("kyc.base_url.production", "http://localhost:9/prod");
        // request_id and identifier are renamed to document_id and customer_identifier in the
        // session intent, while token_id and environment pass through unchanged.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TorvenorWrapperActivity.class)
                .putExtra("request_id", "R1").putExtra("identifier", "me").putExtra("token_id", "T")
                .putExtra("environment", "production");
        TorvenorWrapperActivity wrapper = Robolectric.buildActivity(TorvenorWrapperActivity.class, in).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(wrapper).getNextStartedActivityForResult();
        Intent session = started.intent;
        assertEquals(TorvenorMainActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("R1", session.getStringExtra("document_id"));
        assertEquals("me", session.getStringExtra("customer_identifier"));
        assertEquals("T", session.getStringExtra("token_id"));
        assertEquals("production", session.getStringExtra("environment"));
        // base_url is the value of the property for the requested environment.
        assertEquals("http://localhost:9/prod", session.getStringExtra("base_url"));

        TorvenorMainActivity kyc = Robolectric.buildActivity(TorvenorMainActivity.class, session).setup().get();
        kyc.onSuccess();
        // Copies the SDK activity's result code and intent to the wrapper, as the system would
        // deliver them.
        shadowOf(wrapper).receiveResult(session, shadowOf(kyc).getResultCode(), shadowOf(kyc).getResultIntent());
        assertTrue(wrapper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wrapper).getResultCode());
        // requestId echoes the request_id extra, and message carries the SDK's "Success".
        assertEquals("R1", shadowOf(wrapper).getResultIntent().getStringExtra("requestId"));
        assertEquals("Success", shadowOf(wrapper).getResultIntent().getStringExtra("message"));
        System.clearProperty("kyc.base_url.production");
    }
}
