package com.lannono.sdk.internal;

public final class CharPermutation {

    public int offset;
    public int length;

    /**
     * Reorders the characters by the bits of mask: those whose bit equals
     * bit take the first four slots, the others go from slot four on.
     */
    public static char[] permute(
        long mask, 
        char[] chars, 
        int bit
    ) {
        char result[] = new char[chars.length];
        int front = 0;
        int back = 4;
        for (int index = 0; index < chars.length; index++)
        {
            if ((mask >>> index & 1L) == (long) bit && front < 4)
            {
                result[front] = chars[index];
            } else
            {
                if (back < result.length)
                {
                    result[back++] = chars[index];
                    continue;
                }
                result[front] = chars[index];
            }
            front++;
        }
        return result;
    }
    
}
