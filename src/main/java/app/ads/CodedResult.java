/*
 * Holds a kOBav6kpI6v7PSp5Oqt value and an int code together; both fields are final and are set
 * only by the constructor.
 */
package app.ads;

public final class CodedResult
{
   public final com.google.android.gms.internal.ads.kOBav6kpI6v7PSp5Oqt data;
   public final int code;
   
   /**
    * This class is a regular struct
    */
   public CodedResult(com.google.android.gms.internal.ads.kOBav6kpI6v7PSp5Oqt data, int code)
   {
      this.data = data;
      this.code = code;
   }
}
