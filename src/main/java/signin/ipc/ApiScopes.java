/*
 * Constants for the CLIENT_TELEMETRY scope: one Scope and a one-element array holding that same
 * instance.
 */
package signin.ipc;

import common.Scope;

/**
 * Holds the scope for CLIENT_TELEMETRY.
 */
public final class ApiScopes {

    public static final Scope telemetryScope = new Scope("CLIENT_TELEMETRY");
    public static final Scope[] telemetryScopes = new Scope[]{telemetryScope};
}
