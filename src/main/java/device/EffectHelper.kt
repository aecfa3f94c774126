package device

/**
 * The class EffectHelperProvider creates. The first commit calls nothing on it but its constructor,
 * and nothing uses the provider, so it holds no members.
 */
class EffectHelper
