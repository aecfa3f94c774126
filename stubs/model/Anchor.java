// Stand-in for kotlin-reflect's internal ModuleDescriptor (kotlin-reflect is not on the class path); no
// members are called.
package model;

public interface Anchor {
}
