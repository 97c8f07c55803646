package oracle.sysman.vtt.vttz;

/**
 * TODO
 */
public class VttzDbStaticItemSource extends oracle.sysman.vtt.VttDbStaticItemSource
{
}
