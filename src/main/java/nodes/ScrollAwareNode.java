package nodes;

/** Stands for an unidentified (obfuscated) Compose node interface that ScrollableNodeImpl implements; no members are used. */
public interface ScrollAwareNode {
}
