/*
 * Turns raw random bits into an int in a half-open range. DEFAULT and IMPL are shared instances,
 * set once when the class loads.
 */
package app.random;

public abstract class RandomBase {
	public static final DefaultRandom DEFAULT = new DefaultRandom();
	public static final RandomDelegateBase IMPL;

	public abstract int nextBits(int bitCount);

	public abstract int nextInt();

	public int nextIntInRange(int from, int until) {
		int number;
		if(until <= from) {
			Integer fromValue = from;
			Integer untilValue = until;
			String message = "Random range is empty: [" + fromValue + ", " + untilValue + ").";

			throw new IllegalArgumentException(message.toString());
		} else {
			int n = until - from;
			if(n > 0 || n == Integer.MIN_VALUE) {
				// Example: [3, 11) gives n = 8, a power of two, so nextBits(3) yields 0..7 and the
				// result is 3..10. When n wraps to MIN_VALUE it also takes this path, with 31
				// bits.
				if((-n & n) == n) {
					number = this.nextBits(31 - Integer.numberOfLeadingZeros(n));
				} else {
					// For other sizes, a draw that falls in the last incomplete block of n values
					// is drawn again, which shows up as the sum overflowing below zero. This keeps
					// every remainder equally likely.
					int bits;
					do {
						bits = this.nextInt() >>> 1;
						number = bits % n;
					} while(bits - number + (n - 1) < 0);
				}

				return from + number;
			} else {
				// The range does not fit into an int: draw until a value falls inside
				do {
					number = this.nextInt();
				} while(from > number || number >= until);

				return number;
			}
		}
	}

	static {
		Integer it = c3.a_2.a;
		// A non-null value below 34 selects ThreadLocalRandomImpl; otherwise the h3.a_2 instance
		// is used.
		IMPL = (RandomDelegateBase)(it != null && it.intValue() < 34?new ThreadLocalRandomImpl():new h3.a_2());
	}
}
