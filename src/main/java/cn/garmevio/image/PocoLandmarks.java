/*
 * Index constants into two flat float arrays of interleaved coordinates, where each even index is
 * an x and the next odd index its y. The first group addresses a ten-float face-detect array (box,
 * then eye and mouth centres); the rest address an 86-float array of 43 landmark points, so point
 * n sits at indices 2n and 2n+1. Because the arrays differ, values repeat across groups, for
 * example chinLeftX and FaceRectX are both 0.
 */
package cn.garmevio.image;

public class PocoLandmarks {
	//基本点人脸矩形框
	public final static int FaceRectX 		= 0;
	public final static int FaceRectY 		= 1;
	public final static int FaceRectWidth 	= 2;
	public final static int FaceRectHeight 	= 3;
	/**
	 * Centres follow the box at indices 4 to 9 of the face-detect array: left eye, right eye, then
	 * mouth.
	 */
	public final static int MouthCenterX	= 8;
	public final static int MouthCenterY	= 9;
	public final static int rEyeCenterX	= 6;
	public final static int rEyeCenterY		= 7;
	public final static int lEyeCenterX		= 4;
	public final static int lEyeCenterY		= 5;
	
	// 0-37
		public final static int rEyebrowOuterX	= 14;
		public final static int rEyebrowOuterY	= 15;
		public final static int rEyebrowMidX1	= 16;
		public final static int rEyebrowMidY1	= 17;
		public final static int rEyebrowInnerX	= 18;
		public final static int rEyebrowInnerY 	= 19;
		public final static int rEyebrowMidX2	= 20;
		public final static int rEyebrowMidY2	= 21;
		public final static int rEyeOuterX 		= 30;
		public final static int rEyeOuterY 		= 31;
		public final static int rEyeTopX 		= 32;
		public final static int rEyeTopY 		= 33;
		public final static int rEyeInnerX 		= 34;
		public final static int rEyeInnerY 		= 35;
		public final static int rEyeBottomX 	= 36;
		public final static int rEyeBottomY 	= 37;
		// 38-45
		public final static int NoseTopX 	= 38;
		public final static int NoseTopY 	= 39;
		public final static int NoseLeftX 	= 40;
		public final static int NoseLeftY 	= 41;
		public final static int NoseBotX 	= 42;
		public final static int NoseBotY 	= 43;
		public final static int NoseRightX 	= 44;
		public final static int NoseRightY 	= 45;
		// 46-67
		public final static int lMouthCornerX = 46;
		public final static int lMouthCornerY = 47;
		public final static int lMouthTop1X 	= 48;
		public final static int lMouthTop1Y 	= 49;
		public final static int lMouthTop2X 	= 50;
		public final static int lMouthTop2Y 	= 51;
		public final static int TopOfTopLipX 	= 52;
		public final static int TopOfTopLipY 	= 53;
		public final static int rMouthTop2X 	= 54;
		public final static int rMouthTop2Y 	= 55;
		public final static int rMouthTop1X 	= 56;
		public final static int rMouthTop1Y 	= 57;
		public final static int rMouthCornerX 	= 58;
		public final static int rMouthCornerY 	= 59;
		public final static int rMouthBot1X 	= 62;
		public final static int rMouthBot1Y 	= 63;
		public final static int BotOfBotLipX 	= 64;
		public final static int BotOfBotLipY 	= 65;
		public final static int lMouthBot1X 	= 66;
		public final static int lMouthBot1Y 	= 67;		

		/**
		 * Left-side brow and eye points fill 6 to 13 and 22 to 29, between the right-side ranges
		 * declared above.
		 */
		public final static int lEyebrowOuterX	= 6;
		public final static int lEyebrowOuterY	= 7;
		public final static int lEyebrowMidX1	= 8;
		public final static int lEyebrowMidY1	= 9;
		public final static int lEyebrowInnerX 	= 10;
		public final static int	lEyebrowInnerY	= 11;
		public final static int lEyebrowMidX2	= 12;
		public final static int	lEyebrowMidY2	= 13;
		public final static int lEyeOuterX		= 22;
		public final static int	lEyeOuterY		= 23;
		public final static int lEyeTopX		= 24;
		public final static int	lEyeTopY		= 25;
		public final static int lEyeInnerX		= 26;
		public final static int	lEyeInnerY		= 27;
		public final static int	lEyeBottomX		= 28;
		public final static int	lEyeBottomY		= 29;
		
		/**
		 * Further mouth points continue the lip outline from 70 to 81 of the 86-float array.
		 */
		public final static int lMouthTop3X     = 70;
		public final static int lMouthTop3Y     = 71;
		public final static int BotOfTopLipX 	= 72;
		public final static int BotOfTopLipY 	= 73;
		public final static int rMouthTop3X 	= 74;
		public final static int rMouthTop3Y 	= 75;
		public final static int rMouthBot2X 	= 76;
		public final static int rMouthBot2Y 	= 77;
		public final static int TopOfBotLipX 	= 78;
		public final static int TopOfBotLipY 	= 79;
		public final static int lMouthBot2X 	= 80;
		public final static int lMouthBot2Y 	= 81;
		
		/**
		 * The two eye points at 82 to 85 close the 43-point array; rEyeX at 84 is point 42.
		 */
		public final static int lEyeX 	        = 82;
		public final static int lEyeY 	        = 83;
		public final static int rEyeX 	        = 84;
		public final static int rEyeY 	        = 85;
		
		/**
		 * Chin points are the first three landmarks, indices 0 to 5.
		 */
		public final static int chinLeftX 	=0;
		public final static int chinLeftY 	=1;
		public final static int chinX 		=2;
		public final static int chinY 		=3;
		public final static int chinRightX 	=4;
		public final static int chinRightY 	=5;
	
	/**
	 * Array lengths: 10 floats for face-detect data and 86 for 43 landmark points, the size
	 * setMakeUpFeatures in PocoFaceInfo accepts.
	 */
	public final static int LengthOfFaceDetect	= 10;
	public final static int LengthOfLandmarks	= 86; 
}
