package DorreTro;

public class Trigo {

    private static final String tag = "Trigo";//trigonometry

    private static void s(String s){
        System.out.println(tag+s);
    }


    //start/end: positive X is right. positive Y is up
    public static String determineMainDirectionOfTravel(float startX,float startY,float endX,float endY){
        String direction = "down";
        float a = findAngle(startX,startY,endX,endY,true);

        // 90-degree sectors centred on the axes. Exactly 45 is "up", 135 "left", 225 "down" and
        // 315 "right". No movement gives angle 0, so "right".
        if(a<45) direction = "right";
        else if(a<135) direction = "up";
        else if(a<225) direction = "left";
        else if(a<315) direction = "down";
        else direction = "right";

        return direction;
    }







    //start/end: positive X is right. positive Y is up
    public static int determineMovementQuadrant(float startX,float startY, float endX, float endY){
        // From (0,0): an end at (10,10) gives 4, (-10,10) gives 3, (-10,-10) gives 2 and (10,-10)
        // gives 1. Angles exactly on an axis are settled by comparing the coordinates.
        int ttr = 4;
        float a = findAngle(startX,startY,endX,endY,true);

        if((a==0)||(a==360))
            if(startX>endX)
                ttr = 1;
            else ttr = 3;

        else if((a==90)||(a==270))
            if(startY>endY)
                ttr = 4;
            else ttr = 2;

        else if((a<90))
            if(startX<endX)
                ttr = 4;
            else ttr = 2;

        else if((a<180))
            if(startY>endY)
                ttr = 1;
            else ttr = 3;

        else if((a<270))
            if(startX>endX)
                ttr = 2;
            else ttr = 4;

        else if((a<361))
            if(startY<endY)
                ttr = 3;
            else ttr = 1;

        else ttr = 1;


        return ttr;
    }





    //start/end: positive X is right. positive Y is up
    public static float  findAngle(float startX,float startY,float endX,float endY,boolean use360){
        // Coordinates are truncated to int before subtracting, so fractional moves are lost: start
        // 0.4, end 0.9 gives delta 0 and angle 0.
        int x = (int)endX-(int)startX;
        int y = (int)endY-(int)startY;
        return findAngle(x,y, use360);
    }

    //has positive x to right and positive y is up
    public static float findAngle(float deltaX, float deltaY, boolean use360){
        // atan2 gives -180 to 180 degrees, counterclockwise from +x. With use360 negatives shift
        // up: -90 becomes 270.
        double f = Math.atan2(deltaY, deltaX);
        float ttr = (float) Math.toDegrees(f);
        if((use360)&&(ttr<0)) ttr+=360f;
        return ttr;
    }




    //use your own step by step approach (pythag a2+b2=c2 or use trig)
    //make sure hypotenuse is still less than W of Texture/diagonal
    //PLEASE NOTICE: this boundy is the distance from center to boundy (if we are getting X, Y then it is radius)!!!
    //1. first find which side needs to be used and which function to find it
    //2. determine if how much from center
    //2. run the sin or cos from center which determines how far from center
    //3. sin,cos only takes you how far from cc, not from Anchor-Out
    //4. if < Hypotenuse from anchor-out, use that. Else, just use radius to our benefit
    public static float findBoundy____not_used(float hitAngle180,float objectW,float objectH,float objectRotation0at3oclock,float ora,float objectHypotenuse){//please note that, right bottom is zero degree
        // Uses W/2 with cosine or H/2 with sine depending on hitAngle180 against ora minus the
        // rotation. The result is made non-negative and capped at half of objectHypotenuse.
        float boundy;

        //W or H? depending on hypotenuse
        float relevantAngle = objectRotation0at3oclock+hitAngle180;
        if( hitAngle180 <  ora-objectRotation0at3oclock ){
            boundy = findHypotenuse_angle_adjacent(relevantAngle ,objectW/2f);
        }
        else{
            boundy = findHypotenuse_angle_opposite(relevantAngle ,objectH/2f);
        }

        boundy = NM.abs(boundy);

        //prevent boundy out of the item leak
        if(boundy>objectHypotenuse/2f) boundy = objectHypotenuse/2f;

        return boundy;
    }


    //use your own step by step approach (pythag a2+b2=c2 or use trig)
    //make sure hypotenuse is still less than W of Texture/diagonal
    //PLEASE NOTICE: this boundy is the distance from center to boundy (if we are getting X, Y then it is radius)!!!
    //1. first find which side needs to be used and which function to find it
    //2. determine if how much from center
    //2. run the sin or cos from center which determines how far from center
    //3. sin,cos only takes you how far from cc, not from Anchor-Out
    //4. if < Hypotenuse from anchor-out, use that. Else, just use radius to our benefit
    public static float findBoundy__not_used(float hitAngle,float objectW,float objectH,float libGdxObjectRotation,float ora,float objectHypotenuse){
        // Same steps as findBoundy____not_used, with hitAngle and libGdxObjectRotation.
        float boundy;

        //W or H? depending on hypotenuse
        float relevantAngle = libGdxObjectRotation+hitAngle;
        if( hitAngle <  ora-libGdxObjectRotation ){
            boundy = findHypotenuse_angle_adjacent(relevantAngle ,objectW/2f);
        }
        else{
            boundy = findHypotenuse_angle_opposite(relevantAngle ,objectH/2f);
        }

        boundy = NM.abs(boundy);

        //prevent boundy out of the item leak
        if(boundy>objectHypotenuse/2f) boundy = objectHypotenuse/2f;

        return boundy;
    }














    //a2+b2=c2
    public static float findHypotenuse_side_side(float a,float b){
        // 3 and 4 give 5.
        return (float)Math.sqrt(Math.pow(a,2)+Math.pow(b,2));
    }



    //FIND HYPOTENUSE
    //hyp = adjacent/cos(angle)
    //SohCahToa = cos
    public static float findHypotenuse_angle_adjacent(float angle, float adjacentSide){
        // Angles are in degrees: 60 degrees with adjacent 5 gives 10. The result grows without
        // bound near 90 degrees.
        return (float) (adjacentSide/Math.cos(Math.toRadians(angle)));
    }
    //hyp = opposite/Sin(angle)
    //SohCahToa = sin
    public static float findHypotenuse_angle_opposite(float angle, float oppositeSide){
        // 30 degrees with opposite 5 gives 10. Near 0 or 180 degrees the result is very large.
        return (float) (oppositeSide/Math.sin(Math.toRadians(angle)));
    }





    ////////// FIND ADJACENT/////////

    //adjacent = opposite/tan(angle)
    //SohCahToa = tan
    public static float findAdjacent_angle_opposite(float angle, float opposite) {
        // 45 degrees with opposite 3 gives about 3. Near 0 degrees the result is very large.
        return (float) (opposite / Math.tan(Math.toRadians(angle)));
    }
    //adjacent = (hypotenuse)(cos(angle))
    //SohCahToa = cos
    public static float findAdjacent_angle_hypotenuse(float angle,float hypotenuse){
        // 60 degrees with hypotenuse 10 gives 5.
        return (float) (Math.cos(Math.toRadians(angle))*hypotenuse);
    }


    //find the opposite using adjacentSide
    //opposite = tan(angle) * adjacent
    public static float findOpposite_angle_adjacent(float angle,float adjacentSide){
        return (float) (Math.tan(Math.toRadians(angle))*adjacentSide);
    }

    //opposite = (hypotenuse)(sin(angle))
    //SohCahToa = sin
    public static float findOpposite_angle_hypotenuse(float angle,float hypotenuse){
        // 30 degrees with hypotenuse 10 gives 5.
        return (float) (Math.sin(Math.toRadians(angle))*hypotenuse);
    }








    /**
     * Both coordinates use the same leg, so the result stays leg away from the anchor. Example:
     * anchor (0,0), point (0,5), turnage 0 gives (0,5), and turnage 90 gives (5,0).
     */
    public static float[] findNewCoord(float anchorX, float anchorY,float oX,float oY,float turnage){
        float[] ro = {0,0};

        //find x and y leg of original
        float legX = oX-anchorX;
        float legY = oY-anchorY;

        float leg = findHypotenuse_side_side(legX, legY);

        // Signed legs give the point's own angle, so every side of the anchor turns alike.
        double newX = anchorX+ leg*Math.cos(Math.atan2(legY, legX)- Math.toRadians(turnage));
        ro[0] = (float)newX;



        //y
        double newY = anchorY+leg * Math.sin(Math.atan2(legY, legX)- Math.toRadians(turnage));
        ro[1] = (float)newY;



        return ro;
    }




}
