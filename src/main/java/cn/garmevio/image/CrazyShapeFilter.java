/*
 * Applies exaggerated face reshaping to an ARGB_8888 bitmap in place by sending face landmarks and
 * slider values to a native deformation handle. Each public method turns relative landmarks into
 * pixel coordinates and maps slider values to native strengths. It then calls the native shaping
 * functions against one handle, renders with CrazyShapeBitmap and releases the handle, always in
 * that order: init, shape, render, release. The face-slimming step first builds a half-resolution
 * mask. The mask pairs a fixed template from getSrcFace with the face's extended landmarks from
 * getFacePoint and getPoints through a fixed triangle list.
 */
package cn.garmevio.image;

import android.graphics.Bitmap;
import android.graphics.PointF;

// CrazyShapeFilter 夸张变形

public class CrazyShapeFilter
{
	/**
	 * Slider inputs for every deformation. Fields compared with 50 (mouth, head, eye, nose, chin)
	 * treat 50 as neutral on a 0 to 100 scale. Fields compared with 0 count as off when not
	 * positive.
	 */
	public static class ShapeData
	{
		/**
		 * Mapped to a native radius of 15 + 0.2 * value, so 50 gives 25.
		 */
		public float circleEyeRadius;
		public float circleEyeStrength;

		/**
		 * Mapped to 25 + 0.15 * value in the single and multi paths, but to 15 + 0.15 * value in
		 * SuperCrazyShape_Multi_eye.
		 */
		public float ovalEyeRadius;
		public float ovalEyeStrength;

		/**
		 * 50 is level; lower values give a positive native angle and higher values a negative one.
		 */
		public float smileAngle;
		public float smileStrength;

		public float noseShrinkStrength;

		public float mouthStrength;
		public float mouthLengthStrength;

		/**
		 * Used in the single-face path on its own, and in the multi-face path combined with the
		 * chin values in one native call.
		 */
		public float headStrength;

		public float eyeDistSrength;
		public float eyeAngleSrength;

		public float noseWingStrength;
		public float NoseLengthStrength;

		/**
		 * Radius sliders are offsets added to fixed base radii inside the face-slimming step, not
		 * radii in pixels.
		 */
		public float LittleFaceRadius;
		public float LittleFaceStrength;

		public float ShaveFaceRadius;
		public float ShaveFaceStrength;

		public float ThinFaceRadius;
		public float ThinFaceStrength;
		
		public float chinStrength;
		public float chinRadius;
		
		public float cheekBoneStrength;
		public float cheekBoneRadius;
	}

	/**
	 * Deforms one face on destBmp in place and returns the same bitmap. If a bitmap is missing,
	 * recycled or not ARGB_8888, or the face has no landmark sets, no native handle is created and
	 * destBmp comes back unchanged. Each effect runs only when its slider leaves its neutral
	 * value.
	 */
	public static Bitmap SuperCrazyShape(Bitmap destBmp, Bitmap shapeMask, PocoFaceInfo faceInfo, ShapeData shapeData)
	{
		if(destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888 && faceInfo != null && shapeMask != null && !shapeMask.isRecycled() && shapeMask.getConfig() == Bitmap.Config.ARGB_8888)
		{
			// Both landmark arrays hold interleaved x,y values as fractions of the image size, as
			// the multiplications by width and height below show.
			final float[] faceFeatures106 = faceInfo.getFaceFeaturesAll();
			final float[] faceFeatures43 = faceInfo.getFaceFeaturesMakeUp();
			if(faceFeatures106 != null && faceFeatures43 != null)
			{
				// Receives the pixel-space version of the full landmark set, still interleaved, so
				// point n sits at indexes 2n and 2n+1.
				int feature[] = new int[faceFeatures106.length];
				final int width = destBmp.getWidth();
				final int height = destBmp.getHeight();
				filter.convertRelp2Absp(width, height, feature, faceFeatures106, feature.length);
				// The handle collects every shaping call below and is only rendered by
				// CrazyShapeBitmap. It must be released on the same path, which happens at the end
				// of this block.
				long deformationId = PocoNativeFilter.CrazyDeformationInit(width, height);
				// The four extra slots hold two appended points, 43 and 44, copied from full-set
				// points 1 and 31. They land in the last four slots only when the makeup set holds
				// exactly 43 points.
				int[] feature43 = new int[faceFeatures43.length + 4];
				int i;

				for(i = 0; i < faceFeatures43.length / 2; i++)
				{
					// The cast truncates toward zero, so 0.5 on a width of 101 gives 50.
					feature43[i * 2] = (int)(faceFeatures43[i * 2] * width);
					feature43[i * 2 + 1] = (int)(faceFeatures43[i * 2 + 1] * height);
				}
				feature43[43 * 2] = feature[2];
				feature43[43 * 2 + 1] = feature[3];
				feature43[44 * 2] = feature[62];
				feature43[44 * 2 + 1] = feature[63];

				//眼睛嘴
				if(shapeData.circleEyeStrength > 0 || shapeData.ovalEyeStrength > 0 || shapeData.smileStrength > 0)
				{
					// The radius and strength values are scaled here; for example circleEyeRadius
					// 50 gives 25 and circleEyeStrength 100 gives 35.
					float mEyeStretchRadius = 15.0f + 0.2f * shapeData.circleEyeRadius;
					float mEyeStrength = 0.35f * shapeData.circleEyeStrength;
					float mOEyeStretchRadius = 25.0f + 0.15f * shapeData.ovalEyeRadius;
					float mOEyeStrength = 0.35f * shapeData.ovalEyeStrength;
					// Maps smileAngle 50 to 0, 0 to 72 and 100 to -72, because 180 * 0.4 * 50 / 50
					// = 72.
					float mSmileAngle = 180 * (0.4f * (50 - shapeData.smileAngle)) / 50.0f;
					float mSmileStrength = shapeData.smileStrength;
					PocoNativeFilter.crazyEyeSmileShape(deformationId, feature43, width, height, mEyeStretchRadius, mEyeStrength, mOEyeStretchRadius, mOEyeStrength, mSmileAngle, mSmileStrength);
				}

				//鼻子
				if(shapeData.noseShrinkStrength > 0)
				{
					float mNoseStrength = shapeData.noseShrinkStrength;
					// Strength 100 becomes a delta of 0.18 and 50 becomes 0.09.
					float mDelta = 0.18f * mNoseStrength / 100.0f;
					PocoNativeFilter.crazyNoseShrinkTri(deformationId, feature, width, height, mDelta);
				}

				//嘴唇高度，嘴宽
				if(shapeData.mouthStrength != 50 || shapeData.mouthLengthStrength != 50)
				{
					// Both mouth sliders are clamped to 0..100 before mapping, so out-of-range
					// input cannot push the native strengths past their end values.
					float mMouthStrength = shapeData.mouthStrength;
					if(mMouthStrength < 0)
					{
						mMouthStrength = 0;
					}
					else if(mMouthStrength > 100)
					{
						mMouthStrength = 100;
					}
					// Gives a range of -0.125 to 0.125, with 50 mapping to 0.
					mMouthStrength = 0.25f * (mMouthStrength - 50) / 100.0f;
					float mMouthHighStrength = shapeData.mouthLengthStrength;
					if(mMouthHighStrength < 0)
					{
						mMouthHighStrength = 0;
					}
					else if(mMouthHighStrength > 100)
					{
						mMouthHighStrength = 100;
					}
					// Maps 0 to 1, 50 to 0 and 100 to -1, so the sign is reversed relative to the
					// width value.
					mMouthHighStrength = (50 - mMouthHighStrength) / 50.0f;
					PocoNativeFilter.crazyMouthTri(deformationId, feature, width, height, mMouthStrength, mMouthHighStrength);
				}
				//头型
				if(shapeData.headStrength != 50)
				{
					float mHeadStrength = shapeData.headStrength;
					// 0 maps to -0.08 and 100 to 0.08; the negative side is then stretched by 1.2
					// to -0.096.
					mHeadStrength = 0.16f * (mHeadStrength / 100.f - 0.5f);
					if(mHeadStrength < 0)
					{
						mHeadStrength *= 1.2f;
					}
					PocoNativeFilter.crazyHeadTri(deformationId, feature, width, height, mHeadStrength);
				}
				//眼距，眼角
				if(shapeData.eyeDistSrength != 50 || shapeData.eyeAngleSrength != 50)
				{
					float mEyeAngleStrength = shapeData.eyeAngleSrength;
					// Both eye values map 0..100 onto -1..1 with 50 at 0.
					mEyeAngleStrength = 2.f * (mEyeAngleStrength / 100.f - 0.5f);

					float mEyeDistStrength = shapeData.eyeDistSrength;
					mEyeDistStrength = 2.f * (mEyeDistStrength / 100.f - 0.5f);
					PocoNativeFilter.crazyEyeTri(deformationId, feature, width, height, mEyeDistStrength, mEyeAngleStrength);
				}
				//鼻子宽度，鼻子长度
				if(shapeData.noseWingStrength != 50 || shapeData.NoseLengthStrength != 50)
				{
					float mNoseWingStrength = shapeData.noseWingStrength;
					// 100 gives 0.05 and 0 gives -0.05 for the wing; the length term reaches
					// ±0.042.
					mNoseWingStrength = ((mNoseWingStrength - 50) * 2) * 0.05f / 100.0f;
					float mNoseLengthStrength = shapeData.NoseLengthStrength;
					mNoseLengthStrength = ((mNoseLengthStrength - 50) * 2) * 0.042f / 100.0f;
					PocoNativeFilter.crazyNoseRoundTri(deformationId, feature, width, height, mNoseWingStrength, mNoseLengthStrength);
				}
				//小脸,削脸，瘦脸
				if(shapeData.LittleFaceStrength > 0 || shapeData.ThinFaceStrength > 0 || shapeData.ShaveFaceStrength > 0)
				{
					// The face mask is built at half resolution, so every landmark fed to the mask
					// step is halved to match.
					float scale = 0.5f;
					float[] featureScale43 = new float[feature43.length];
					float[] featureScale106 = new float[feature.length];
					for(i = 0; i < faceFeatures43.length; i++)
					{
						featureScale43[i] = feature43[i] * scale;
					}
					for(i = 0; i < feature.length; i++)
					{
						featureScale106[i] = feature[i] * scale;
					}

					// Example with all radii at 50: thin gives 70, shave 35 and little face 80.
					// The little-face strength is also scaled by 0.7.
					float mFaceRadius1 = 40.0f + shapeData.ThinFaceRadius * 0.6f;
					float mFaceStrength1 = shapeData.ThinFaceStrength;
					float mFaceRadius3 = 25.0f + shapeData.ShaveFaceRadius * 0.2f;
					float mFaceStrength3 = shapeData.ShaveFaceStrength;
					float mFaceRadius4 = 60.0f + shapeData.LittleFaceRadius * 0.4f;
					float mFaceStrength4 = shapeData.LittleFaceStrength * 0.7f;

					// Integer truncation sizes the mask; a 1001x801 image gives a 500x400 mask.
					Bitmap facemask = Bitmap.createBitmap((int)(width * scale), (int)(height * scale), Bitmap.Config.ARGB_8888);
					// Target positions on this face in mask coordinates. They are 122 points: the
					// 106 landmarks plus the extra points built by getPoints and getFacePoint.
					int[] noseOffset = getFacePoint(featureScale106);
					// Template positions scaled to the size of shapeMask; the triangle indexes
					// below pick matching entries from this array and the one above.
					int[] nosePos = getSrcFace(shapeMask.getWidth(), shapeMask.getHeight());
					// 32 triangles, each a triple of point indexes. Indexes 106 to 121 are the
					// derived points. 108-112 run along the mirrored nose-wing line, 113-118 frame
					// the face, 119 is extrapolated from the eyes, 120 is a frame corner and 121
					// is the midpoint of points 6 and 26.
					int[] tri = new int[96];
					tri[0] = 121;tri[1] = 6;tri[2] = 108;
					tri[3] = 121;tri[4] = 108;tri[5] = 109;
					tri[6] = 121;tri[7] = 109;tri[8] = 110;
					tri[9] = 121;tri[10] = 110;tri[11] = 111;
					tri[12] = 121;tri[13] = 111;tri[14] = 112;
					tri[15] = 121;tri[16] = 112;tri[17] = 26;
					tri[18] = 121;tri[19] = 6;tri[20] = 9;
					tri[21] = 121;tri[22] = 9;tri[23] = 12;
					tri[24] = 121;tri[25] = 12;tri[26] = 16;
					tri[27] = 121;tri[28] = 16;tri[29] = 20;
					tri[30] = 121;tri[31] = 20;tri[32] = 23;
					tri[33] = 121;tri[34] = 23;tri[35] = 26;
					tri[36] = 116;tri[37] = 6;tri[38] = 108;
					tri[39] = 116;tri[40] = 108;tri[41] = 113;
					tri[42] = 113;tri[43] = 108;tri[44] = 109;
					tri[45] = 113;tri[46] = 114;tri[47] = 109;
					tri[48] = 114;tri[49] = 109;tri[50] = 110;
					tri[51] = 114;tri[52] = 110;tri[53] = 111;
					tri[54] = 114;tri[55] = 115;tri[56] = 111;
					tri[57] = 115;tri[58] = 111;tri[59] = 112;
					tri[60] = 115;tri[61] = 112;tri[62] = 117;
					tri[63] = 117;tri[64] = 112;tri[65] = 26;
					tri[66] = 116;tri[67] = 6;tri[68] = 118;
					tri[69] = 118;tri[70] = 6;tri[71] = 9;
					tri[72] = 118;tri[73] = 9;tri[74] = 12;
					tri[75] = 118;tri[76] = 12;tri[77] = 119;
					tri[78] = 119;tri[79] = 12;tri[80] = 16;
					tri[81] = 119;tri[82] = 16;tri[83] = 20;
					tri[84] = 117;tri[85] = 26;tri[86] = 120;
					tri[87] = 120;tri[88] = 26;tri[89] = 23;
					tri[90] = 120;tri[91] = 23;tri[92] = 20;
					tri[93] = 120;tri[94] = 20;tri[95] = 119;
					// ShapeTriMask receives the blank facemask with shapeMask, both point sets and
					// the triangle list. crazyFaceShape then takes that facemask and the scale, so
					// the mask is built first.
					PocoNativeFilter.ShapeTriMask(facemask, shapeMask, nosePos, noseOffset, tri);
					PocoNativeFilter.crazyFaceShape(deformationId, featureScale43, width, height, mFaceRadius3, mFaceStrength3, mFaceRadius1, mFaceStrength1, mFaceRadius4, mFaceStrength4, scale, facemask);
					// The mask is local to this call and is freed as soon as the native face
					// shaping has used it.
					facemask.recycle();
				}

				//下巴高度
				if(shapeData.chinStrength != 50)
				{
					// The radius becomes a 0..1 fraction, and the strength spans -0.175 to 0.175
					// with 50 at 0.
					float mChinRadius = shapeData.chinRadius/100.f;
					float mChinStrength = shapeData.chinStrength;
					mChinStrength = 0.35f * (mChinStrength - 50) / 100.0f;
					PocoNativeFilter.crazyChinTri(deformationId, feature, width, height, mChinRadius,mChinStrength);
				}
				//颧骨
				if(shapeData.cheekBoneStrength > 0)
				{
					float mCheekStrength = shapeData.cheekBoneStrength;
					// Strength 100 becomes 0.1 and 50 becomes 0.05.
					mCheekStrength = mCheekStrength / 100.f * 0.1f;
					float mCheekRadius = shapeData.cheekBoneRadius / 100.f;
					PocoNativeFilter.crazyCheekboneTri(deformationId, feature, width, height, mCheekRadius, mCheekStrength);
				}
				// Applies all queued deformations to destBmp. The handle is released right after,
				// so no shaping call may follow.
				PocoNativeFilter.CrazyShapeBitmap(destBmp, deformationId);
				PocoNativeFilter.releaseDeformation(deformationId);
			}
		}

		return destBmp;
	}

	/**
	 * Deforms every face in faceInfo on one shared handle, then renders once. Null entries and
	 * faces without landmark sets are skipped. The shape mask is checked per face, so a missing
	 * mask only disables the slimming step. Head and chin are applied after the loop in one call
	 * that sees all faces together.
	 */
	public static Bitmap SuperCrazyShape_Multi(Bitmap destBmp, Bitmap shapeMask, PocoFaceInfo [] faceInfo, ShapeData shapeData)
	{
		if(destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888 && faceInfo != null && faceInfo.length >= 0 && shapeData != null)
		{
			final int width = destBmp.getWidth();
			final int height = destBmp.getHeight();
			long deformationId = PocoNativeFilter.CrazyDeformationInit(width, height);
			// Reserves 212 ints, that is 106 x,y points, per array entry. Faces that pass the
			// landmark check are packed into consecutive slots m, so faceCount tells the native
			// call how many leading slots hold data.
			int[] featrureAll = new int[faceInfo.length * 212];
			int m = 0;
			int faceCount = 0;
			for (int k = 0; k < faceInfo.length; k++)
			{
				if(faceInfo[k] != null)
				{
					final float[] faceFeatures106 = faceInfo[k].getFaceFeaturesAll();
					final float[] faceFeatures43 = faceInfo[k].getFaceFeaturesMakeUp();
					if(faceFeatures106 != null && faceFeatures43 != null)
					{
						int feature[] = new int[faceFeatures106.length];
						filter.convertRelp2Absp(width, height, feature, faceFeatures106, feature.length);
						for (int i=0; i<feature.length; ++i)
						{
							// Assumes each full landmark set holds 212 values; a longer set would
							// run into the next face's slot.
							featrureAll[m*212 + i] = feature[i];
						}
						m++;
						faceCount ++;
						int[] feature43 = new int[faceFeatures43.length + 4];
						int i;

						for(i = 0; i < faceFeatures43.length / 2; i++)
						{
							feature43[i * 2] = (int)(faceFeatures43[i * 2] * width);
							feature43[i * 2 + 1] = (int)(faceFeatures43[i * 2 + 1] * height);
						}
						feature43[43 * 2] = feature[2];
						feature43[43 * 2 + 1] = feature[3];
						feature43[44 * 2] = feature[62];
						feature43[44 * 2 + 1] = feature[63];

						//眼睛嘴
						if(shapeData.circleEyeStrength > 0 || shapeData.ovalEyeStrength > 0 || shapeData.smileStrength > 0)
						{
							float mEyeStretchRadius = 15.0f + 0.2f * shapeData.circleEyeRadius;
							float mEyeStrength = 0.35f * shapeData.circleEyeStrength;
							float mOEyeStretchRadius = 25.0f + 0.15f * shapeData.ovalEyeRadius;
							float mOEyeStrength = 0.35f * shapeData.ovalEyeStrength;
							float mSmileAngle = 180 * (0.4f * (50 - shapeData.smileAngle)) / 50.0f;
							float mSmileStrength = shapeData.smileStrength;
							PocoNativeFilter.crazyEyeSmileShape(deformationId, feature43, width, height, mEyeStretchRadius, mEyeStrength, mOEyeStretchRadius, mOEyeStrength, mSmileAngle, mSmileStrength);
						}

						//鼻子
						if(shapeData.noseShrinkStrength > 0)
						{
							float mNoseStrength = shapeData.noseShrinkStrength;
							float mDelta = 0.18f * mNoseStrength / 100.0f;
							PocoNativeFilter.crazyNoseShrinkTri(deformationId, feature, width, height, mDelta);
						}

						//嘴唇高度，嘴宽
						if(shapeData.mouthStrength != 50 || shapeData.mouthLengthStrength != 50)
						{
							float mMouthStrength = shapeData.mouthStrength;
							if(mMouthStrength < 0)
							{
								mMouthStrength = 0;
							}
							else if(mMouthStrength > 100)
							{
								mMouthStrength = 100;
							}
							mMouthStrength = 0.25f * (mMouthStrength - 50) / 100.0f;
							float mMouthHighStrength = shapeData.mouthLengthStrength;
							if(mMouthHighStrength < 0)
							{
								mMouthHighStrength = 0;
							}
							else if(mMouthHighStrength > 100)
							{
								mMouthHighStrength = 100;
							}
							mMouthHighStrength = (50 - mMouthHighStrength) / 50.0f;
							PocoNativeFilter.crazyMouthTri(deformationId, feature, width, height, mMouthStrength, mMouthHighStrength);
						}

						//颧骨
						if(shapeData.cheekBoneStrength > 0)
						{
							float mCheekStrength = shapeData.cheekBoneStrength;
							mCheekStrength = mCheekStrength / 100.f * 0.1f;
							float mCheekRadius = shapeData.cheekBoneRadius / 100.f;
							PocoNativeFilter.crazyCheekboneTri(deformationId, feature, width, height, mCheekRadius, mCheekStrength);
						}

						//眼距，眼角
						if(shapeData.eyeDistSrength != 50 || shapeData.eyeAngleSrength != 50)
						{
							float mEyeAngleStrength = shapeData.eyeAngleSrength;
							mEyeAngleStrength = 2.f * (mEyeAngleStrength / 100.f - 0.5f);

							float mEyeDistStrength = shapeData.eyeDistSrength;
							mEyeDistStrength = 2.f * (mEyeDistStrength / 100.f - 0.5f);
							PocoNativeFilter.crazyEyeTri(deformationId, feature, width, height, mEyeDistStrength, mEyeAngleStrength);
						}
						//鼻子宽度，鼻子长度
						if(shapeData.noseWingStrength != 50 || shapeData.NoseLengthStrength != 50)
						{
							float mNoseWingStrength = shapeData.noseWingStrength;
							mNoseWingStrength = ((mNoseWingStrength - 50) * 2) * 0.05f / 100.0f;
							float mNoseLengthStrength = shapeData.NoseLengthStrength;
							mNoseLengthStrength = ((mNoseLengthStrength - 50) * 2) * 0.042f / 100.0f;
							PocoNativeFilter.crazyNoseRoundTri(deformationId, feature, width, height, mNoseWingStrength, mNoseLengthStrength);
						}

						//小脸,削脸，瘦脸
						if((shapeMask != null && !shapeMask.isRecycled() && shapeMask.getConfig() == Bitmap.Config.ARGB_8888) && (shapeData.LittleFaceStrength > 0 || shapeData.ThinFaceStrength > 0 || shapeData.ShaveFaceStrength > 0))
						{
							float scale = 0.5f;
							float[] featureScale43 = new float[feature43.length];
							float[] featureScale106 = new float[feature.length];
							for(i = 0; i < faceFeatures43.length; i++)
							{
								featureScale43[i] = feature43[i] * scale;
							}
							for(i = 0; i < feature.length; i++)
							{
								featureScale106[i] = feature[i] * scale;
							}

							float mFaceRadius1 = 40.0f + shapeData.ThinFaceRadius * 0.6f;
							float mFaceStrength1 = shapeData.ThinFaceStrength;
							float mFaceRadius3 = 25.0f + shapeData.ShaveFaceRadius * 0.2f;
							float mFaceStrength3 = shapeData.ShaveFaceStrength;
							float mFaceRadius4 = 60.0f + shapeData.LittleFaceRadius * 0.4f;
							float mFaceStrength4 = shapeData.LittleFaceStrength * 0.7f;

							Bitmap facemask = Bitmap.createBitmap((int)(width * scale), (int)(height * scale), Bitmap.Config.ARGB_8888);
							int[] noseOffset = getFacePoint(featureScale106);
							int[] nosePos = getSrcFace(shapeMask.getWidth(), shapeMask.getHeight());
							int[] tri = new int[96];
							tri[0] = 121;tri[1] = 6;tri[2] = 108;
							tri[3] = 121;tri[4] = 108;tri[5] = 109;
							tri[6] = 121;tri[7] = 109;tri[8] = 110;
							tri[9] = 121;tri[10] = 110;tri[11] = 111;
							tri[12] = 121;tri[13] = 111;tri[14] = 112;
							tri[15] = 121;tri[16] = 112;tri[17] = 26;
							tri[18] = 121;tri[19] = 6;tri[20] = 9;
							tri[21] = 121;tri[22] = 9;tri[23] = 12;
							tri[24] = 121;tri[25] = 12;tri[26] = 16;
							tri[27] = 121;tri[28] = 16;tri[29] = 20;
							tri[30] = 121;tri[31] = 20;tri[32] = 23;
							tri[33] = 121;tri[34] = 23;tri[35] = 26;
							tri[36] = 116;tri[37] = 6;tri[38] = 108;
							tri[39] = 116;tri[40] = 108;tri[41] = 113;
							tri[42] = 113;tri[43] = 108;tri[44] = 109;
							tri[45] = 113;tri[46] = 114;tri[47] = 109;
							tri[48] = 114;tri[49] = 109;tri[50] = 110;
							tri[51] = 114;tri[52] = 110;tri[53] = 111;
							tri[54] = 114;tri[55] = 115;tri[56] = 111;
							tri[57] = 115;tri[58] = 111;tri[59] = 112;
							tri[60] = 115;tri[61] = 112;tri[62] = 117;
							tri[63] = 117;tri[64] = 112;tri[65] = 26;
							tri[66] = 116;tri[67] = 6;tri[68] = 118;
							tri[69] = 118;tri[70] = 6;tri[71] = 9;
							tri[72] = 118;tri[73] = 9;tri[74] = 12;
							tri[75] = 118;tri[76] = 12;tri[77] = 119;
							tri[78] = 119;tri[79] = 12;tri[80] = 16;
							tri[81] = 119;tri[82] = 16;tri[83] = 20;
							tri[84] = 117;tri[85] = 26;tri[86] = 120;
							tri[87] = 120;tri[88] = 26;tri[89] = 23;
							tri[90] = 120;tri[91] = 23;tri[92] = 20;
							tri[93] = 120;tri[94] = 20;tri[95] = 119;
							if(facemask != null && !facemask.isRecycled())
							{
								PocoNativeFilter.ShapeTriMask(facemask, shapeMask, nosePos, noseOffset, tri);
								PocoNativeFilter.crazyFaceShape(deformationId, featureScale43, width, height, mFaceRadius3, mFaceStrength3, mFaceRadius1, mFaceStrength1, mFaceRadius4, mFaceStrength4, scale, facemask);
								facemask.recycle();
							}
						}
					}
				}
			}

			// With any entry in faceInfo the array length is non-zero, so the combined call runs
			// even when both sliders sit at 50. In that case both strengths map to 0.
			if(featrureAll.length != 0 || shapeData.chinStrength != 50 || shapeData.headStrength != 50)
			{
				//下巴高度
				float mChinRadius = shapeData.chinRadius/100.f;
				float mChinStrength = shapeData.chinStrength;
				mChinStrength = 0.35f * (mChinStrength - 50) / 100.0f;

				//头型
				float mHeadStrength = shapeData.headStrength;
				mHeadStrength = 0.16f * (mHeadStrength / 100.f - 0.5f);
				if(mHeadStrength < 0)
				{
					mHeadStrength *= 1.2f;
				}
				// Gets every packed face at once, so head and chin changes are computed with all
				// faces known rather than face by face.
				PocoNativeFilter.crazyHeadAndChinTri(deformationId, featrureAll, faceCount, width, height,  mHeadStrength, mChinRadius,mChinStrength);
			}
			PocoNativeFilter.CrazyShapeBitmap(destBmp, deformationId);
			PocoNativeFilter.releaseDeformation(deformationId);
		}

		return destBmp;
	}

	/**
	 * Scales each x,y pair of the fixed template by the given width and height, treating the pairs
	 * as fractions of the mask size. The cast truncates, so 0.5 of 101 gives 50.
	 */
	private static int[] getSrcFace(int width, int height)
	{
		final float poco_c_standard_landmarks_texCoordBuffer[] = new float[]
				{
						0.2130682f, 0.4813008f, 0.2149621f, 0.5065041f, 0.219697f,
						0.5308943f, 0.2253788f, 0.5569106f, 0.2310606f, 0.5829268f, 0.2405303f, 0.6138211f, 0.25f, 0.6430894f, 0.2613636f, 0.6731707f, 0.2727273f, 0.7024390f, 0.2888258f, 0.7317073f, 0.3106061f,
						0.7601626f, 0.3323864f, 0.7853659f, 0.3589015f, 0.8073171f, 0.3873106f, 0.8284553f, 0.4232955f, 0.8479675f, 0.4621212f,
						0.8593496f, 0.5f, 0.8609756f, 0.5378788f, 0.8609756f, 0.5757576f, 0.8487805f, 0.6126894f, 0.8276423f, 0.6401515f,
						0.8081301f, 0.6657197f, 0.7853659f, 0.6893939f, 0.7601626f, 0.7102273f, 0.7333333f, 0.7263258f, 0.7040650f, 0.7395833f,
						0.6747967f, 0.75f, 0.6447154f, 0.7604167f, 0.6130081f, 0.7698864f, 0.5829268f, 0.7755682f, 0.5569106f, 0.7793561f,
						0.5317073f, 0.7850379f, 0.5065041f, 0.7878788f, 0.4804878f, 0.2547348f, 0.4333333f, 0.2926136f, 0.4081301f,
						0.3494318f, 0.4065041f, 0.4015152f, 0.4105691f, 0.4441288f, 0.4252033f, 0.5568182f, 0.4252033f, 0.5984848f,
						0.4113821f, 0.6515152f, 0.4048780f, 0.7064394f, 0.4081301f, 0.7462121f, 0.4333333f, 0.5009470f, 0.4723577f, 0.5f,
						0.5276423f, 0.5009470f, 0.5821138f, 0.5f, 0.6227642f, 0.4498106f, 0.6487805f, 0.4725379f, 0.6430894f,
						0.4990530f, 0.6552846f, 0.5255682f, 0.6414634f, 0.5501894f, 0.6479675f, 0.3011364f, 0.4902439f, 0.3428030f,
						0.4691057f, 0.3948864f, 0.4699187f, 0.4308712f, 0.5016260f, 0.3929924f, 0.5081301f, 0.3418561f, 0.5081301f,
						0.5681818f, 0.5016260f, 0.6070076f, 0.4691057f, 0.6590909f, 0.4691057f, 0.6988636f, 0.4902439f, 0.6581439f,
						0.5089431f, 0.6070076f, 0.5081301f, 0.2897727f, 0.4284553f, 0.3437500f, 0.4300813f, 0.3996212f, 0.4349593f,
						0.4479167f, 0.4422764f, 0.5530303f, 0.4422764f, 0.6003788f, 0.4349593f, 0.6562500f, 0.4292683f, 0.7102273f,
						0.4284553f, 0.3674242f, 0.4650407f, 0.3674242f, 0.5130081f, 0.3664773f, 0.4878049f, 0.6325758f, 0.4650407f,
						0.6325758f, 0.5113821f, 0.6325758f, 0.4886179f, 0.4602273f, 0.4813008f, 0.5369318f, 0.4821138f, 0.4545455f,
						0.5983740f, 0.5464015f, 0.5983740f, 0.4327652f, 0.6382114f, 0.5681818f, 0.6373984f, 0.3892045f, 0.7178862f,
						0.4308712f, 0.7089431f, 0.4687500f, 0.7016260f, 0.5f, 0.7105691f, 0.5321970f, 0.7016260f, 0.5681818f, 0.7089431f,
						0.6098485f, 0.7186992f, 0.5691288f, 0.7439024f, 0.5416667f, 0.7593496f, 0.5f, 0.7634146f, 0.4602273f,
						0.7585366f, 0.4318182f, 0.7447154f, 0.4043561f, 0.7195122f, 0.4583333f, 0.7219512f, 0.5f, 0.7252033f, 0.5416667f,
						0.7219512f, 0.5956439f, 0.7203252f, 0.5293561f, 0.7284553f, 0.5f, 0.7292683f, 0.4696970f, 0.7276423f,
						0.3721591f, 0.4886179f, 0.6268939f, 0.4886179f, 0.3030303f, 0.6536585f, 0.6988636f, 0.6544715f, 0.2992424f,
						0.3495935f, 0.3712121f, 0.3430894f, 0.5f, 0.3430894f, 0.6297348f, 0.3447154f, 0.6979167f, 0.3504065f,
						0.0f, 0.0016260f, 0.5f, 0.0008130f, 0.9952652f, 0.0008130f, 0.0018939f, 0.5821138f, 0.9943182f, 0.6138211f,
						0.0f, 0.9967480f, 0.5f, 0.9975610f, 0.9952652f, 0.9967480f, 0.5f, 0.6439020f
				};
		int[] ret = new int[poco_c_standard_landmarks_texCoordBuffer.length];
		for (int i=0; i< ret.length/2; ++i)
		{
			ret[i*2] = (int)(poco_c_standard_landmarks_texCoordBuffer[i*2] * width);
			ret[i*2+1] = (int)(poco_c_standard_landmarks_texCoordBuffer[i*2+1] * height);
		}
		return ret;
	}

	/**
	 * Moves from src toward target by percent of the distance; values above 1 overshoot. For
	 * example, src (0,0), target (10,20) and 1.5 give (15,30).
	 */
	private static PointF offsetPointF(PointF src, PointF target, float percent)
	{
		return new PointF(src.x + (target.x-src.x) * percent, src.y + (target.y-src.y) * percent);
	}

	/**
	 * Needs at least 106 points and returns 121 interleaved points as ints. The first 106 are
	 * copied and 15 derived points are appended at 106 to 120. The mirror steps divide by the
	 * squared distance between points 35 and 40, which is zero if they coincide.
	 */
	private static int[] getPoints(PointF[] points)
	{
		float[] vertices = new float[242];
		int i =0;
		for (i=0; i<106; ++i)
		{
			vertices[i*2] = points[i].x;
			vertices[i*2+1] = points[i].y;
		}
		// points 72 and 75 mirrored across the line through points 35 and 40
		float x_wing_l = points[35].x;
		float y_wing_l = points[35].y;
		float x_wing_r = points[40].x;
		float y_wing_r = points[40].y;
		float x_xray_wing_l = points[72].x;
		float y_xray_wing_l = points[72].y;
		float x_xray_wing_r = ((x_wing_l*x_wing_l)*x_xray_wing_l+(x_wing_r*x_wing_r)*x_xray_wing_l-(y_wing_l-y_wing_r)*x_xray_wing_l*(y_wing_l-y_wing_r)-2*x_wing_l*(x_wing_r*x_xray_wing_l+(y_wing_l-y_wing_r)*(y_wing_r-y_xray_wing_l))+2*x_wing_r*(y_wing_l-y_wing_r)*(y_wing_l-y_xray_wing_l)) / ((x_wing_l-x_wing_r)*(x_wing_l-x_wing_r)+(y_wing_l-y_wing_r)*(y_wing_l-y_wing_r));
		float y_xray_wing_r = (2*(x_wing_l-x_wing_r)*(-x_wing_r*y_wing_l+(y_wing_l-y_wing_r)*x_xray_wing_l+x_wing_l*y_wing_r)-(x_wing_l-x_wing_r+y_wing_l-y_wing_r)*(x_wing_l-x_wing_r-y_wing_l+y_wing_r)*y_xray_wing_l) / ((x_wing_l-x_wing_r)*(x_wing_l-x_wing_r)+(y_wing_l-y_wing_r)*(y_wing_l-y_wing_r));

		x_xray_wing_l = points[75].x;
		y_xray_wing_l = points[75].y;
		float x_xray_wing_l2 = ((x_wing_l*x_wing_l)*x_xray_wing_l+(x_wing_r*x_wing_r)*x_xray_wing_l-(y_wing_l-y_wing_r)*x_xray_wing_l*(y_wing_l-y_wing_r)-2*x_wing_l*(x_wing_r*x_xray_wing_l+(y_wing_l-y_wing_r)*(y_wing_r-y_xray_wing_l))+2*x_wing_r*(y_wing_l-y_wing_r)*(y_wing_l-y_xray_wing_l)) / ((x_wing_l-x_wing_r)*(x_wing_l-x_wing_r)+(y_wing_l-y_wing_r)*(y_wing_l-y_wing_r));
		float y_xray_wing_l2 = (2*(x_wing_l-x_wing_r)*(-x_wing_r*y_wing_l+(y_wing_l-y_wing_r)*x_xray_wing_l+x_wing_l*y_wing_r)-(x_wing_l-x_wing_r+y_wing_l-y_wing_r)*(x_wing_l-x_wing_r-y_wing_l+y_wing_r)*y_xray_wing_l) / ((x_wing_l-x_wing_r)*(x_wing_l-x_wing_r)+(y_wing_l-y_wing_r)*(y_wing_l-y_wing_r));

		// Midpoint of the two mirrored points, the centre of the five evenly spaced points written
		// next.
		float x_right_mid = (x_xray_wing_r+x_xray_wing_l2)/2.0f;
		float y_right_mid = (y_xray_wing_r+y_xray_wing_l2)/2.0f;
		// Derived point 106 is the midpoint of points 4 and 84, and 107 the midpoint of points 29
		// and 90.
		vertices[212] = (points[4].x + points[84].x) / 2.0f;
		vertices[213] = (points[4].y + points[84].y) / 2.0f;
		vertices[214] = (points[29].x + points[90].x) / 2.0f;
		vertices[215] = (points[29].y + points[90].y) / 2.0f;
		// Points 108 to 112 lie at +4/3, +2/3, 0, -2/3 and -4/3 of the half-gap from the midpoint.
		// With mirrored points (3,0) and (-3,0) they fall at x = 4, 2, 0, -2, -4.
		vertices[216] = (x_xray_wing_r-x_right_mid)/3.0f*4.0f+x_right_mid;
		vertices[217] = (y_xray_wing_r-y_right_mid)/3.0f*4.0f+y_right_mid;
		vertices[218] = (x_xray_wing_r-x_right_mid)/3.0f*2.0f+x_right_mid;
		vertices[219] = (y_xray_wing_r-y_right_mid)/3.0f*2.0f+y_right_mid;
		vertices[220] = x_right_mid;
		vertices[221] = y_right_mid;
		vertices[222] = (x_xray_wing_l2-x_right_mid)/3.0f*2.0f+x_right_mid;
		vertices[223] = (y_xray_wing_l2-y_right_mid)/3.0f*2.0f+y_right_mid;
		vertices[224] = (x_xray_wing_l2-x_right_mid)/3.0f*4.0f+x_right_mid;
		vertices[225] = (y_xray_wing_l2-y_right_mid)/3.0f*4.0f+y_right_mid;

		// Pushes points 3 and 29 outward by half their separation. With point 3 at (0,0) and point
		// 29 at (100,0), the side midpoint is (50,0), left is (-50,0) and right is (150,0).
		float x_side_mid = (points[29].x + points[3].x) / 2.0f;
		float y_side_mid = (points[29].y + points[3].y) / 2.0f;
		float x_right = points[29].x + points[29].x - x_side_mid;
		float y_right = points[29].y + points[29].y - y_side_mid;
		float x_left = points[3].x + points[3].x - x_side_mid;
		float y_left = points[3].y + points[3].y - y_side_mid;
		// Top reflects point 45 through the nose-wing midpoint, and bottom reflects point 93
		// through point 16. The corner points add the left or right side offset to these.
		float x_top = 2.0f * x_right_mid - points[45].x;
		float y_top = 2.0f * y_right_mid - points[45].y;
		float x_bottom = points[16].x * 2.0f - points[93].x;
		float y_bottom = points[16].y * 2.0f - points[93].y;
		vertices[226] = x_left - x_side_mid + x_top;
		vertices[227] = y_left - y_side_mid + y_top;
		vertices[228] = x_top;
		vertices[229] = y_top;
		vertices[230] = x_right - x_side_mid + x_top;
		vertices[231] = y_right - y_side_mid + y_top;
		vertices[232] = x_left;
		vertices[233] = y_left;
		vertices[234] = x_right;
		vertices[235] = y_right;
		vertices[236] = x_left - x_side_mid + x_bottom;
		vertices[237] = y_left - y_side_mid + y_bottom;

		PointF _t_16_p = points[16];
		PointF _t_74_p = points[74];
		PointF _t_77_p = points[77];

		PointF _t_sim_eye_center = new PointF(((_t_74_p.x + _t_77_p.x) / 2.f), ((_t_74_p.y + _t_77_p.y) / 2.f));


		float build_in_frb_scale = 1.5f;

		// Point 119 starts at the midpoint of points 74 and 77 and goes 1.5 times the distance
		// toward point 16, overshooting it by half.
		PointF _t_sim_119 = offsetPointF(_t_sim_eye_center, _t_16_p, build_in_frb_scale);

		vertices[238] =  _t_sim_119.x;
		vertices[239] = _t_sim_119.y;
		vertices[240] = x_right - x_side_mid + x_bottom;
		vertices[241] = y_right - y_side_mid + y_bottom;


		int rett[] = new int[vertices.length];
		for (i=0; i<vertices.length; ++i)
		{
			// Truncation toward zero, so -2.7 becomes -2 and 2.7 becomes 2.
			rett[i] = (int) vertices[i];
		}
		return rett;
	}

	/**
	 * Turns interleaved floats into PointF values, extends them through getPoints to 121 points,
	 * and appends point 121 as the midpoint of points 6 and 26. The result has 244 ints.
	 */
	private static int[] getFacePoint(float[] feature)
	{
		PointF[] points = new PointF[feature.length/2];
		for (int i=0; i<points.length; ++i)
		{
			points[i] = new PointF(feature[i*2], feature[i*2+1]);
		}

		int face_landmarks_coor[] = new int[242+2];//121*2+2
		int[] face_landmarks_coor121 = getPoints(points);
		for (int i=0; i<face_landmarks_coor121.length; ++i)
		{
			face_landmarks_coor[i] = face_landmarks_coor121[i];
		}
		// Indexes 12 and 52 are the x values of points 6 and 26; the cast truncates the average.
		face_landmarks_coor[242] = (int)((face_landmarks_coor[12]+face_landmarks_coor[52])*0.5f);
		face_landmarks_coor[243] = (int)((face_landmarks_coor[13]+face_landmarks_coor[53])*0.5f);
		return face_landmarks_coor;
	}

	/**
	 * Applies only the eye and smile deformation to every face that has landmark sets, and renders
	 * once on a shared handle. The guard skips creating the handle unless at least one of the
	 * three eye or smile strengths is positive, so with all three at 0 destBmp is returned
	 * untouched.
	 */
	public static Bitmap SuperCrazyShape_Multi_eye(Bitmap destBmp, PocoFaceInfo [] faceInfo, ShapeData shapeData)
	{
		if(destBmp != null && destBmp.getConfig() == Bitmap.Config.ARGB_8888 && faceInfo != null && faceInfo.length >= 0 && shapeData != null &&
		   (!(shapeData.circleEyeStrength <= 0) || !(shapeData.ovalEyeStrength <= 0) || !(shapeData.smileStrength <= 0)))
		{
			final int width = destBmp.getWidth();
			final int height = destBmp.getHeight();
			long deformationId = PocoNativeFilter.CrazyDeformationInit(width, height);
			int[] featrureAll = new int[faceInfo.length * 212];
			int m = 0;
			int faceCount = 0;
			for (int k = 0; k < faceInfo.length; k++)
			{
				if(faceInfo[k] != null)
				{
					final float[] faceFeatures106 = faceInfo[k].getFaceFeaturesAll();
					final float[] faceFeatures43 = faceInfo[k].getFaceFeaturesMakeUp();
					if(faceFeatures106 != null && faceFeatures43 != null)
					{
						int feature[] = new int[faceFeatures106.length];
						filter.convertRelp2Absp(width, height, feature, faceFeatures106, feature.length);
						for (int i=0; i<feature.length; ++i)
						{
							featrureAll[m*212 + i] = feature[i];
						}
						m++;
						faceCount ++;
						int[] feature43 = new int[faceFeatures43.length + 4];
						int i;

						for(i = 0; i < faceFeatures43.length / 2; i++)
						{
							feature43[i * 2] = (int)(faceFeatures43[i * 2] * width);
							feature43[i * 2 + 1] = (int)(faceFeatures43[i * 2 + 1] * height);
						}
						feature43[43 * 2] = feature[2];
						feature43[43 * 2 + 1] = feature[3];
						feature43[44 * 2] = feature[62];
						feature43[44 * 2 + 1] = feature[63];

						//眼睛嘴
						if(shapeData.circleEyeStrength > 0 || shapeData.ovalEyeStrength > 0 || shapeData.smileStrength > 0)
						{
							float mEyeStretchRadius = 15.0f + 0.2f * shapeData.circleEyeRadius;
							float mEyeStrength = 0.35f * shapeData.circleEyeStrength;
							// The oval-eye base radius here is 15 rather than the 25 used in the
							// other two methods, so the same slider gives a smaller radius.
							float mOEyeStretchRadius = 15.0f + 0.15f * shapeData.ovalEyeRadius;
							float mOEyeStrength = 0.35f * shapeData.ovalEyeStrength;
							float mSmileAngle = 180 * (0.4f * (50 - shapeData.smileAngle)) / 50.0f;
							float mSmileStrength = shapeData.smileStrength;
							PocoNativeFilter.crazyEyeSmileShape(deformationId, feature43, width, height, mEyeStretchRadius, mEyeStrength, mOEyeStretchRadius, mOEyeStrength, mSmileAngle, mSmileStrength);
						}
					}
				}
			}
			PocoNativeFilter.CrazyShapeBitmap(destBmp, deformationId);
			PocoNativeFilter.releaseDeformation(deformationId);
		}

		return destBmp;
	}
}
