package lm;

/**
 * kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: the holder of one value shared by a
 * screen and its listeners. The listeners read the value as the field {@code s}, the screen as
 * {@code element}.
 */
public final class r_2<T> {
    public T s;

    public T getElement() {
        return s;
    }

    public void setElement(T element) {
        s = element;
    }
}
