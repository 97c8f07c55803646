package oracle.sysman.vtt.vttz;

/**
 * TODO
 */
public class VttzRefreshTree
{
}
