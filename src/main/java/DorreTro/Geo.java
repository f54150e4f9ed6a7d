package DorreTro;

public class Geo {

    /**
     * Returns only the upper root, y >= ycc. When |x - xcc| exceeds radius the square root is NaN.
     */
    public static float findYOfCircle(float x,float radius,float xcc,float ycc){
        //xcc = x coordinates of center of circle
        //ycc = y coordinaes of center of circle

        //(x − x0)^2 + (y − y0)^2 = r^2
        //(y − y0)^2  = (r^2 - (x − x0)^2)
        //(y - y0) = +-(Math.sqrt(r^2 - (x − x0)^2))
        //(y - y0) =  (Math.sqrt(r^2 - (x − x0)^2))
        //Y = y0+(Math.sqrt(r^2 - (x − x0)^2))

        return (float)(ycc+(Math.sqrt( Math.pow(radius,2) - Math.pow( (x-xcc), 2 ))));
    }

    /**
     * Right-hand root only, x >= xcc. NaN when |y - ycc| exceeds radius.
     */
    public static float findXOfCircle(float y,float radius,float xcc,float ycc){
        return (float)(xcc+(Math.sqrt( Math.pow(radius,2) - Math.pow( (y-ycc), 2 ))));
    }
}
