/*
 * Holds the decimal digits of an int in a fixed-capacity char array and exposes them as a
 * CharSequence. setValue rewrites the digits in place, append adds suffix characters after them,
 * and clear empties the text while getValue still returns the last number set.
 */
package com.midavel.ag.common;

public final class NumberBuffer implements CharSequence{
    
	public NumberBuffer(int capacity){
         buffer = new char[capacity];
         length = 0;
     }

    public NumberBuffer(){
         this(10);
     }

    @Override
    public final char charAt(int index){
         return buffer[index];
     }

    @Override
    public final int length(){
         return length;
     }

    @Override
    public final CharSequence subSequence(int start, int end){
         return new String(buffer, start, end - start);
     }

    public final int getValue(){
         return value;
     }

    public final NumberBuffer reset(){
         return setValue(0);
     }

    public final NumberBuffer setValue(int number){
         value = number;
         int capacity = buffer.length;
         int count = 0;
         int pos;
         // digits are written least significant first, then reversed
         for(pos = 0; number > 0 && pos < capacity; pos++){
             buffer[pos] = DIGITS[number % 10];
             number /= 10;
             count++;
         }
         char c;
         for(int i = 0; i < pos / 2; i++){
             c = buffer[i];
             buffer[i] = buffer[(pos - 1) - i];
             buffer[(pos - 1) - i] = c;
         }
         // Any value of zero or below skips the loop and is written as a single '0'.
         if(number == 0 && pos == 0){
             buffer[0] = DIGITS[0];
             count = 1;
         }
         length = count;
         return this;
     }

    public final NumberBuffer append(char c){
         // No bounds check: the caller must keep length below capacity, or this throws
         // ArrayIndexOutOfBoundsException.
         buffer[length++] = c;
         return this;
     }

    public final NumberBuffer clear(){
         length = 0;
         return this;
     }

    @Override
    public final String toString(){
         return new String(buffer, 0, length);
     }

    int value;
    private int length;
    private char[] buffer;
    private static final char[] DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
      };
  
}
