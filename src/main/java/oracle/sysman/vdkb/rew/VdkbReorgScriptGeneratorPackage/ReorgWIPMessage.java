package oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage;

/**
 * IDL struct of a work-in-progress message of the script generator: its type
 * (1 state change, 2 text, 3 nothing new), the generation state and the text.
 */
public final class ReorgWIPMessage implements org.omg.CORBA.portable.IDLEntity
{
  public short  message_type = 0;
  public short  state = 0;
  public String message = null;

  public ReorgWIPMessage()
  {
  }

  public ReorgWIPMessage(short message_type, short state, String message)
  {
    this.message_type = message_type;
    this.state = state;
    this.message = message;
  }
}
