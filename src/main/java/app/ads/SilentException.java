package app.ads;

/**
 * A Throwable that skips stack capture when created, so throwing it is cheap.
 */
public final class SilentException extends Throwable
{
   public SilentException(String message)
   {
      super(message);
   }
   
   /**
    * Does not record a stack trace.
    *
    * @return this exception
    */
   @Override
   public synchronized Throwable fillInStackTrace() { return this;}
}
