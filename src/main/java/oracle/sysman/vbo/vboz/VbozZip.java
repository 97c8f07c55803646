package oracle.sysman.vbo.vboz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class can be used to zip arrays of bytes so they use less memory/space.
 * Data zipped here must be unzipped with this class as well (UNIX zip or gzip
 * programs have other header info).
 */
public class VbozZip
{
    // initial size of the unzip buffer; it is doubled whenever it fills up
    private static final int PAGE_SIZE = 4000000;

    public VbozZip()
    {
    }

    /**
     * Compresses in zlib format with the default Deflater. Null input gives null, and an
     * IOException is logged and also yields null.
     */
    public static byte[] zip(byte[] inputData)
    {
        if (inputData == null)
        {
            return null;
        }

        ByteArrayOutputStream baos;
        DeflaterOutputStream deflateOut;
        byte[] outputzipData = null;
        try
        {
            baos = new ByteArrayOutputStream();
            deflateOut = new DeflaterOutputStream(baos);
            deflateOut.write(inputData, 0, inputData.length);
            // close finishes the deflate stream; reading baos before this would miss the final
            // compressed block.
            deflateOut.close();
            outputzipData = baos.toByteArray();
            VxxtTRACE.out("Serialized array size (before being zipped): " + inputData.length);
            VxxtTRACE.out("Zipped array size: " + outputzipData.length);
        }
        catch (IOException e)
        {
            VxxtTRACE.out(e.toString());
            VxxtTRACE.stackTrace(e);
        }
        return outputzipData;
    }

    /**
     * Inflates data made by zip. Any exception is logged and makes the result null.
     */
    public static byte[] unzip(byte[] inputData)
    {
        byte[] returnArray = null;
        byte[] buffer, tempArray;
        buffer = new byte[PAGE_SIZE];
        int inflaterOffset, readCount;
        inflaterOffset = 0;

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(inputData);
            InflaterInputStream inflateIn = new InflaterInputStream(bais);
            readCount = inflateIn.read(buffer, 0, buffer.length);
            inflaterOffset = inflaterOffset + readCount;
            while (readCount != -1)
            {
                // Grows only when full, so every read is given room for at least one byte.
                if (inflaterOffset == buffer.length)
                {
                    tempArray = new byte[buffer.length];
                    // take a snapshot and copy what we have already
                    System.arraycopy(buffer, 0, tempArray, 0, buffer.length);
                    // double size and copy back from temp
                    buffer = new byte[buffer.length * 2];
                    // Copying back preserves the bytes already inflated at the front of the larger
                    // buffer.
                    System.arraycopy(tempArray, 0, buffer, 0, tempArray.length);
                }

                readCount = inflateIn.read(buffer, inflaterOffset, buffer.length - inflaterOffset);
                inflaterOffset = inflaterOffset + readCount;
            }
            inflateIn.close();
            // set the real size of the return array
            inflaterOffset++;
            // The final read returned -1, which was added to the offset, and the increment above
            // undoes it. For 10 inflated bytes the offset goes 10, 9, 10; for empty data it goes
            // -1, 0.
            returnArray = new byte[inflaterOffset];
            System.arraycopy(buffer, 0, returnArray, 0, inflaterOffset);
            VxxtTRACE.out("Unzipped array size: " + inflaterOffset);

        }
        catch (Exception e)
        {
            VxxtTRACE.out(e.toString());
            VxxtTRACE.stackTrace(e);
        }
        return returnArray;
    }

    /**
     * Same steps as unzip(byte[]) but reads straight from the stream. The stream is not closed
     * here.
     */
    public static byte[] unzip(InputStream input)
    {
        byte[] returnArray = null;
        byte[] buffer, tempArray;
        buffer = new byte[PAGE_SIZE];
        int inflaterOffset, readCount;
        inflaterOffset = 0;

        try
        {
            InflaterInputStream inflateIn = new InflaterInputStream(input);
            readCount = inflateIn.read(buffer, 0, buffer.length);
            inflaterOffset = inflaterOffset + readCount;
            while (readCount != -1)
            {
                if (inflaterOffset == buffer.length)
                {
                    tempArray = new byte[buffer.length];
                    // take a snapshot and copy what we have already
                    System.arraycopy(buffer, 0, tempArray, 0, buffer.length);
                    // double size and copy back from temp
                    buffer = new byte[buffer.length * 2];
                    System.arraycopy(tempArray, 0, buffer, 0, tempArray.length);
                }

                readCount = inflateIn.read(buffer, inflaterOffset, buffer.length - inflaterOffset);
                inflaterOffset = inflaterOffset + readCount;
            }
            // set the real size of the return array
            inflaterOffset++;
            // As in unzip(byte[]), the increment above cancels the -1 added by the final read.
            returnArray = new byte[inflaterOffset];
            System.arraycopy(buffer, 0, returnArray, 0, inflaterOffset);
            VxxtTRACE.out("Unzipped array size: " + inflaterOffset);

        }
        catch (Exception e)
        {
            VxxtTRACE.out(e.toString());
            VxxtTRACE.stackTrace(e);
        }
        return returnArray;
    }
}
