package oracle.sysman.vtt.vttz;

/**
 * TODO
 */
public class VttzAttributesSource extends oracle.sysman.vtt.VttDbStaticItemSource
{
}
