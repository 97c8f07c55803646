package oracle.sysman.vbo;

/**
 * Thrown when an object has no database session, or the server knows no session of that id.
 * Carries an error code, a message (<code>reason</code>) and the message arguments
 * (<code>data</code>). It is unchecked: callers keep it with their other runtime exceptions.
 *
 * @see SessionNotFoundExceptionHelper
 */
public final class SessionNotFoundException extends RuntimeException
{
  /** Oracle or object layer error code, 0 where there is none. */
  public int errorCode = 0;

  /** The message. */
  public String reason = null;

  /** The arguments of the message. */
  public String[] data = null;

  public SessionNotFoundException()
  {
    super();
  }

  public SessionNotFoundException(int errorCode, String reason, String[] data)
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
