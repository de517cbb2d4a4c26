/*
 * Tells a pool how to handle byte arrays: an array's size is its length, new arrays are made at
 * the requested length, and the tag is POOL_TAG.
 */
package app.ads;

public final class ByteArrayPool implements ArrayPool2<byte[]>
{
    public static final String POOL_TAG = "ByteArrayPool";

    @Override
    public int getMaxCount()
    {
        return 1;
    }

    @Override
    public int getSizeOf(byte[] array)
    {
        return array.length;
    }

    @Override
    public byte[] newArray(int count)
    {
        return new byte[count];
    }

    @Override
    public String getTag()
    {
        return POOL_TAG;
    }
}
