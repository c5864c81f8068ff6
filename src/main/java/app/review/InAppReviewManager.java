package app.review;

/**
 * Stands for Play Review's internal (obfuscated) review-service client that a ReviewCallbackStub
 * reports back to; nothing of it is read here.
 */
public final class InAppReviewManager {
}
