package common;

/**
 * An API scope, named by its scope string.
 */
public final class Scope {

    public final String scope;

    public Scope(String scope) {
        this.scope = scope;
    }
}
