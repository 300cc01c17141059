package cn.i5.bb.birthday.view.longimage;

/**
 *
 * An interface for classes that must be constructed using a no-arg constructor, such as bitmap decoders.
 *
 *
 */
public interface DecoderFactory<T> {
    /**
     * Construction failures surface as the two reflection exceptions declared here, not as wrapped
     * errors.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
