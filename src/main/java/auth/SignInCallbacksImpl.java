package auth;

import signin.ipc.SignInCallbacksStub;

/**
 * The binder stub a caller extends to receive sign-in callbacks.
 */
public abstract class SignInCallbacksImpl extends SignInCallbacksStub implements SignInCallbacks {
}
