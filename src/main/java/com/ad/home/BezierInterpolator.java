package com.ad.home;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.jaldeto.cybighero.StringFog;

//= =   贝塞尔插值
public class BezierInterpolator implements Interpolator {
  protected PointF controlPoint1;
  protected PointF controlPoint2;
  protected PointF coefficientC = new PointF();
  protected PointF coefficientD = new PointF();
  protected PointF coefficientE = new PointF();

  public BezierInterpolator(PointF controlPoint1, PointF controlPoint2) {
    if (controlPoint1.x < 0 || controlPoint1.x > 1) {
      throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
    }
    if (controlPoint2.x < 0 || controlPoint2.x > 1) {
      throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
    }

    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
  }


  public BezierInterpolator(float c1x, float c1y, float c2x, float c2y) {
    this(new PointF(c1x, c1y), new PointF(c2x, c2y));
  }

  public BezierInterpolator(double c1x, double c1y, double c2x, double c2y) {
    this((float) c1x, (float) c1y, (float) c2x, (float) c2y);
  }

  @Override
  public float getInterpolation(float time) {
    return sampleCurveY(solveCurveX(time));
  }

  protected float sampleCurveY(float t) {
    coefficientE.y = 3F * controlPoint1.y;
    coefficientD.y = 3F * (controlPoint2.y - controlPoint1.y) - coefficientE.y;
    coefficientC.y = 1F - coefficientE.y - coefficientD.y;

    return ((coefficientC.y * t + coefficientD.y) * t + coefficientE.y) * t;
  }


  protected float solveCurveX(float time) {
    float t = time;
    for (int i = 1; i < 14; i++) { // Limit iterations, increase for more precision

      float x = sampleCurveX(t);

      float differenceX = x - time;


      if (Math.abs(differenceX) < 0.001) {
        break;
      }

      float slope = sampleCurveDerivativeX(t);

      t -= differenceX / slope;
    }

    return t;

  }

  private float sampleCurveDerivativeX(float t) {
    return coefficientE.x + (2F * coefficientD.x + 3F * coefficientC.x * t) * t;
  }

  private float sampleCurveX(float t) {
    coefficientE.x = 3F * controlPoint1.x;
    coefficientD.x = 3F * (controlPoint2.x - controlPoint1.x) - coefficientE.x;
    coefficientC.x = 1F - coefficientE.x - coefficientD.x;
    return ((coefficientC.x * t + coefficientD.x) * t + coefficientE.x) * t;
  }

}
