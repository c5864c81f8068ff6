package units;

/** Stands for an unidentified (obfuscated) Compose interface that ScrollScale extends; no members are used. */
public interface ScaleFactors {
}
