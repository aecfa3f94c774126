package yl;

/** javax.inject's Provider under the short name the event-store factories use. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
