/*
 * Generates ints by shifting five words of state, mixing the old x into a new v, and adding a
 * counter that grows by 362437 on each call.
 */
package app.random;

import java.io.Serializable;

public final class XorWowRandom extends RandomBase implements Serializable {
	public int x;
	public int y;
	public int z;
	public int w;
	public int v;
	public int addend;

	@Override
	public final int nextBits(int bitCount) {
		// Example: bitCount 3 keeps the top three bits, giving 0..7, and bitCount 0 gives 0.
		return nextInt() >>> 32 - bitCount & -bitCount >> 31;
	}

	@Override
	public final int nextInt() {
		int x = this.x;
		int t = x ^ x >>> 2;
		this.x = y;
		y = z;
		z = w;
		int v = this.v;
		w = v;
		return (this.v = t ^ t << 1 ^ v ^ v << 4) + (addend += 362437);
	}
}
