package unnamed;

/**
 * A transform of one block. The implementers override the one of the three names that they use; the
 * others do nothing.
 */
interface BlockTransform {
    default void process(byte[] input, byte[] output) {
    }

    default void transform(byte[] input, byte[] output) {
    }

    default void processBlock(byte[] input, byte[] output) {
    }
}
