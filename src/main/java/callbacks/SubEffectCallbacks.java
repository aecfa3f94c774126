package callbacks;

/** The effect-request listener as the screens extend it (SaveShareFragment). */
public abstract class SubEffectCallbacks implements EffectRequestListener {
}
