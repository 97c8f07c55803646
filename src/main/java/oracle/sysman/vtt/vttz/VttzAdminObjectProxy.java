package oracle.sysman.vtt.vttz;

/**
 * TODO
 */
public class VttzAdminObjectProxy extends oracle.sysman.vtt.VttAdminObjectProxy
{
}
