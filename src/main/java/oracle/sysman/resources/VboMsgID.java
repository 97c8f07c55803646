package oracle.sysman.resources;

/**
 * Marks the bundles of one message set; its keys are plain strings, so it holds nothing.
 */
public interface VboMsgID {
}
