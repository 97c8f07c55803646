// Stand-in for the shared client library: who is told about the progress of a long task.
package oracle.sysman.vxx;

/** Told how far a long task has come. */
public interface VxxProgressListener
{
}
