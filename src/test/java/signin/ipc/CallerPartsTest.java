/*
 * Tests the sign-in IPC proxy by writing payloads into a parcel and dispatching them by
 * transaction code. The tests also check FieldDescriptor equality and text, and that the web view
 * client loads links in its own WebView. The anonymous callbacks record only credential responses
 * in received, so a null received shows a call was read without reaching that handler.
 */
package signin.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.webkit.WebView;

import app.ui.listeners.InAppWebViewClient;

import auth.CredentialResponse;
import auth.ResolutionPayload;
import auth.ResultPayload;
import auth.SignInCallbacksImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.SignInPayload;

import data.descriptor.FieldDescriptor;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The parts offered to callers: sign-in IPC, FieldDescriptor and InAppWebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerPartsTest {

    /**
     * Interface descriptor the callbacks accept; any other token is refused with
     * SecurityException.
     */
    private static final String TOKEN = "com.google.android.gms.signin.internal.ISignInCallbacks";

    private CredentialResponse received;
    /**
     * Only onCredentialResponse is overridden, so received changes only for transaction code 8.
     */
    private final SignInCallbacksImpl callbacks = new SignInCallbacksImpl() {
        @Override
        public void onCredentialResponse(CredentialResponse response) {
            received = response;
        }
    };

    /**
     * Each payload is preceded by 1, the AIDL marker for a non-null Parcelable, before its fields
     * are written.
     */
    private void send(String token, int code, Parcelable... payloads) throws RemoteException {
        SignInProxy proxy = new SignInProxy(callbacks, token);
        Parcel data = proxy.newParcel();
        for (Parcelable payload : payloads) {
            data.writeInt(1);
            payload.writeToParcel(data, 0);
        }
        proxy.transact(code, data);
    }

    @Test
    public void credentialResponseReachesTheCallbacks() throws RemoteException {
        // Code 8 carries a CredentialResponse; status 7 must arrive unchanged.
        send(TOKEN, 8, new CredentialResponse(7));
        assertEquals(7, received.statusCode);
    }

    @Test
    public void otherCallsAreReadAndAnswered() throws RemoteException {
        // Codes 3, 4, 6, 7 and 9 each take their own payloads; none of them may reach the
        // credential handler.
        send(TOKEN, 3, new SignInPayload("a@b.c"), new ResolutionPayload(4));
        send(TOKEN, 4, new Status(8));
        send(TOKEN, 6, Status.RESULT_CANCELED);
        send(TOKEN, 7, Status.RESULT_SUCCESS, GoogleSignInAccount.createDefault());
        send(TOKEN, 9, new ResultPayload(0));
        assertNull(received);
        Parcel data = new SignInProxy(callbacks, TOKEN).newParcel();
        // Code 5 is not handled, so transact reports false.
        assertFalse(callbacks.transact(5, data, Parcel.obtain(), 0));
    }

    @Test
    public void anotherInterfaceTokenIsRefused() {
        // The token check happens before dispatch, so the handler is never called.
        assertThrows(SecurityException.class, () -> send("other.Interface", 8, new CredentialResponse(7)));
        assertNull(received);
    }

    @Test
    public void fieldDescriptorsCompareByNameAndProperties() {
        FieldDescriptor described = new FieldDescriptor("id", Map.of(String.class, "text"));
        // of(name) equals a descriptor with empty properties, and the hash codes agree, as equal
        // objects require.
        assertEquals(FieldDescriptor.of("id"), new FieldDescriptor("id", Map.of()));
        assertEquals(FieldDescriptor.of("id").hashCode(), new FieldDescriptor("id", Map.of()).hashCode());
        assertNotEquals(FieldDescriptor.of("id"), FieldDescriptor.of("name"));
        assertNotEquals(FieldDescriptor.of("id"), described);
        // toString lists only the property values, not their class keys.
        assertEquals("FieldDescriptor{name=id, properties=[text]}", described.toString());
    }

    @Test
    public void webViewClientKeepsNavigationInItsWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(new InAppWebViewClient());
        // The client returns true for the link and the URL still loads in the same WebView, as the
        // shadow's last loaded URL shows.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
    }
}
