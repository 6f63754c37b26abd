/*
 * Base for serializable callable references that store a receiver, owning class, name and
 * signature. The owner is exposed as a ClassContainer chosen by the topLevel flag.
 */
package reflect.internal;

import contract.CallableContract;

import java.io.Serializable;

public abstract class CallableRef implements CallableContract, Serializable {
    /**
     * Transient, so it is not serialized and is null after default deserialization.
     */
    public transient CallableContract reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;

    public CallableRef(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public final ClassContainer getOwnerContainer() {
        ClassContainer classRef;
        Class owner = this.owner;
        if (owner == null) {
            return null;
        }
        // Top-level owners get a PlainClassRef, others go through Reflection.createClassRef, and a
        // null owner gives null.
        if (this.topLevel) {
            Reflection.factory.getClass();
            classRef = new PlainClassRef(owner);
        } else {
            classRef = Reflection.createClassRef(owner);
        }
        return classRef;
    }
}
