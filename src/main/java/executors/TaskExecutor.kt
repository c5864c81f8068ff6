/*
 * Gives java.util.concurrent.Executor a local name in the executors package.
 */
package executors

typealias TaskExecutor = java.util.concurrent.Executor
