package auth;

/**
 * Receives the sign-in calls that SignInCallbacksStub hands on.
 */
public interface SignInCallbacks {

    void onCredentialResponse(CredentialResponse response);
}
