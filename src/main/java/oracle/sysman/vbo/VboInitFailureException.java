package oracle.sysman.vbo;

/**
 * Thrown when an object cannot be initialised from its data source.
 * Carries an error code, a message (<code>reason</code>) and the message arguments
 * (<code>data</code>). It is unchecked: callers keep it with their other runtime exceptions.
 *
 * @see VboInitFailureExceptionHelper
 */
public final class VboInitFailureException extends RuntimeException
{
  /** Oracle or object layer error code, 0 where there is none. */
  public int errorCode = 0;

  /** The message. */
  public String reason = null;

  /** The arguments of the message. */
  public String[] data = null;

  public VboInitFailureException()
  {
    super();
  }

  public VboInitFailureException(int errorCode, String reason, String[] data)
  {
    super(reason);
    this.errorCode = errorCode;
    this.reason = reason;
    this.data = data;
  }

  public String getMessage()
  {
    return reason;
  }
}
