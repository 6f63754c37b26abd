package contract;

/**
 * A callable (function or property) that can be referred to; its reflected form is kept by
 * reflect.internal.CallableRef.
 */
public interface CallableContract {
}
