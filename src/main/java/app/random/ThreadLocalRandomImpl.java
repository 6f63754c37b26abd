/*
 * Supplies the delegate's Random by reading it from the storage object on each call and casting
 * the result to java.util.Random.
 */
package app.random;

import S2.v_2;

import java.util.Random;

public final class ThreadLocalRandomImpl extends RandomDelegateBase {

    public final x.e_2 storage;

    public ThreadLocalRandomImpl() {
        this.storage = new x.e_2(8);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        v_2.q(obj, "implStorage.get()");
        return (Random) obj;
    }
}
