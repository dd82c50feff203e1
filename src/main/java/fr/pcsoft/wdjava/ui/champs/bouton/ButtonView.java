package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import fr.pcsoft.wdjava.core.system.SdkVersion;
import fr.pcsoft.wdjava.core.utils.FlagUtils;
import fr.pcsoft.wdjava.core.utils.SdkUtils;
import fr.pcsoft.wdjava.rendering.hardware.HardwareViewManager;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.graphics.drawable.Transition;
import fr.pcsoft.wdjava.ui.image.ImagePositionUtils;
import fr.pcsoft.wdjava.ui.image.anim.StateAnimationDrawable;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

class ButtonView extends Button
{

	/** Le bouton propriétaire de cette vue */
	final WDBouton owner;

	private void placeDrawable(Canvas canvas, Drawable drawable, int placementIcone)
	{
		int paddingLeftText = getCompoundPaddingLeft();
		int paddingTopText = getCompoundPaddingTop();
		int paddingRightText = getCompoundPaddingRight();
		int paddingBottomText = getCompoundPaddingBottom();
		int scrollX = getScrollX();
		int scrollY = getScrollY();
		int right = getRight();
		int left = getLeft();
		int bottom = getBottom();
		int top = getTop();
		int contentHeight = bottom - top - paddingBottomText - paddingTopText;
		int contentWidth = right - left - paddingRightText - paddingLeftText;

		boolean sansTexte = !owner.textVisible || owner.caption.equals("");

		// Sans texte, l'image est centrée
		if (sansTexte)
			placementIcone = 4;

		canvas.save();

		try
		{
			// On place le dessin (dimension adaptée à la taille de l'image)
			switch (placementIcone)
			{
				case Gravity.RIGHT:
					canvas.translate(scrollX + right - left - getPaddingRight() - drawable.getBounds().width(), scrollY + paddingTopText + ((contentHeight - drawable.getBounds().height()) / 2));
					break;

				case Gravity.LEFT:
					canvas.translate(scrollX + getPaddingLeft(), scrollY + paddingTopText + ((contentHeight - drawable.getBounds().height()) / 2));
					break;

				case 7: // image en bas
					int alignementVertical = (bottom - top) - getPaddingBottom() - drawable.getBounds().height();

					int hauteurText = 0;

					// On teste si on a un texte à afficher au-dessus de l'image
					Layout layout = getLayout();
					if ((layout != null ? layout.getLineCount() : 0) > 0)
					{
						hauteurText = layout.getLineBottom(layout.getLineCount() - 1) + getPaddingTop() + WDBouton.textImageGap;
						paddingTopText += hauteurText;
						contentHeight -= hauteurText;

						alignementVertical = Math.min(alignementVertical, paddingTopText + (contentHeight - drawable.getBounds().height()) / 2);
					}
					canvas.translate(scrollX + paddingLeftText + ((contentWidth - drawable.getBounds().width()) / 2), scrollY + alignementVertical);
					break;

				case 1: // image en haut
					canvas.translate(scrollX + paddingLeftText + ((contentWidth - drawable.getBounds().width()) / 2), scrollY + getPaddingTop());
					break;

				default:
				{
					if (owner.imageRelativeToText)
					{
						// Si on a l'image et le texte (avec image relative
						// activée) on centre l'ensemble des deux
						int textWidth = sansTexte ? drawable.getBounds().width() : (int) Math.ceil(getPaint().measureText(getText().toString())) + WDBouton.imageTextGap + drawable.getBounds().width();

						canvas.translate(scrollX + paddingLeftText + ((contentWidth - textWidth) / 2), scrollY + paddingTopText + ((contentHeight - drawable.getBounds().height()) / 2));
					}
					else
					{
						// Si l'image est seule (ou l'image n'est pas en
						// relative) on centre
						// uniquement l'image.
						canvas.translate(scrollX + paddingLeftText + ((contentWidth - drawable.getBounds().width()) / 2), scrollY + paddingTopText + ((contentHeight - drawable.getBounds().height()) / 2));
					}
				}
			}

			drawable.draw(canvas);
		}
		finally
		{
			canvas.restore();
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (owner.imageDrawable != null)
		{
			byte style = ImagePositionUtils.getPosition(owner.imagePosition, Gravity.CENTER_VERTICAL);

			placeDrawable(canvas, owner.imageDrawable, style);

			/**
			 * Dans le cas de l'affichage relatif au text (à gauche, à droite) on
			 * va faire une translation du canvas car on ne va pas prendre en
			 * compte l'image pour le centrage du text. La translation se fait
			 * en tenant compte de la largeur de l'image.
			 */
			int decalageGauche = 0;
			if (style == Gravity.LEFT || style == Gravity.RIGHT)
			{
				if ((owner.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
				{
					decalageGauche = (owner.imageDrawable.getBounds().width() / 2) * (style == Gravity.RIGHT ? -1 : 1);
				}
				else if ((owner.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT && style == Gravity.LEFT)
				{
					decalageGauche = owner.imageDrawable.getBounds().width() + 3;
				}
				else if ((owner.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT && style == Gravity.RIGHT)
				{
					decalageGauche = -(owner.imageDrawable.getBounds().width() + 3);
				}
			}
			else if (owner.imageRelativeToText)
			{
				decalageGauche = (owner.imageDrawable.getBounds().width() / 2) + WDBouton.imageTextGap;
			}

			if (decalageGauche != 0)
			{
				canvas.save();
				try
				{
					canvas.translate(decalageGauche, 0);
					super.onDraw(canvas);
				}
				finally
				{
					canvas.restore();
				}
			}
			else
				super.onDraw(canvas);
		}
		else
			super.onDraw(canvas);

	}

	@Override
	protected void drawableStateChanged()
	{
		// si l'objet est libéré, on arrête
		if (owner.isReleased())
			return;

		if (SdkUtils.isAtLeast(SdkVersion.LOLLIPOP))
		{
			/**
			 * Dans le cas de la version Lollipop, on va rechercher l'état en
			 * cours pour rédémarrer l'éventuelle animation associé au nouvel
			 * état du bouton.
			 */
			Drawable oldBg = owner.buttonView.getBackground();
			Drawable oldCurrent = (oldBg instanceof StateListDrawable) ? oldBg.getCurrent() : null;

			super.drawableStateChanged();

			if (oldCurrent != null)
			{
				Drawable newBg = oldBg.getCurrent();
				if (oldCurrent != newBg && newBg instanceof AnimationDrawable)
				{
					((AnimationDrawable) newBg).start();
				}
			}
		}
		else
			super.drawableStateChanged();

		if (owner.imageDrawable != null)
		{
			Drawable currentDrawable = owner.imageDrawable instanceof StateListDrawable ? owner.imageDrawable.getCurrent() : owner.imageDrawable;
			if (currentDrawable instanceof StateAnimationDrawable)
			{
				int etat = owner.calculerEtatInterne(owner._getEtat());

				if (etat == owner.lastInternalState)
					return;

				owner.lastInternalState = etat;

				final StateAnimationDrawable ad = (StateAnimationDrawable) currentDrawable;
				if (!ad.isSuspended() && ad.isOneShot() && etat != 3)
				{
					if (ad.isRunning())
					{
						/**
						 * Si l'animation ne s'est pas terminée sur un évènement click alors on va initialiser le listener
						 */
						if (!ad.isTransitionPlayed() && ad.getAnimationListener() == null)
							ad.setAnimationListener(new ButtonStateListener(this));
					}
					else if (!ad.isTransitionPlayed())
						startAnimation(ad);
					else
						updateImageState();
				}
				else
				{
					ad.setAnimationListener(null);
					ad.stop();
					updateImageState();
				}
			}
			else
				updateImageState();
		}
		else
			updateImageState();
	}

	private void updateImageState()
	{
		boolean needRedraw = false;
		if (owner.imageDrawable != null)
		{
			final int[] states = getDrawableState();
			needRedraw = owner.imageDrawable.setState(states);
			final Drawable anim = owner.imageDrawable instanceof StateListDrawable ? owner.imageDrawable.getCurrent() : owner.imageDrawable;
			if (anim instanceof AnimationDrawable)
			{
				// S'il y a une animation, on recommence depuis le début
				owner.lastInternalState = owner.calculerEtatInterne(owner._getEtat());

				final StateAnimationDrawable ad = (StateAnimationDrawable) anim;
				ad.setTransitionPlayed(false);
				ad.setAnimationListener(null);
				((AnimationDrawable) anim).start();
				needRedraw = false;
			}
		}

		// Si l'image de fond change il faut obliger un réaffichage
		if ((getBackground() == null && (owner.pressedFrame != null || owner.hoverFrame != null)) || needRedraw)
			if (owner.buttonView != null)
				owner.buttonView.invalidate();
	}

	/**
	 * Appelé par le système android.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		owner.keyUpInProgress = true;
		try
		{
			return super.onKeyUp(keyCode, event);
		}
		finally
		{
			owner.keyUpInProgress = false;
		}
	}

	@Override
	protected boolean verifyDrawable(Drawable who)
	{
		return super.verifyDrawable(who) || who == owner.imageDrawable;
	}

	@Override
	public void draw(Canvas canvas)
	{
		// Cadre utilisé par défaut
		Frame borderDrawable = owner.normalFrame;

		// Si pressé et qu'il y a un cadre pressé on l'utilise
		if (isPressed() || owner.forcedPressed)
		{
			if (owner.pressedFrame != null)
				borderDrawable = owner.pressedFrame;
		}
		else if (isHovered() && owner.hoverFrame != null) // Ou si survolé et qu'il y a un cadre survolé on l'utilise
			borderDrawable = owner.hoverFrame;

		if (!FlagUtils.isSet(owner.frameFlags) && borderDrawable != null && !borderDrawable.isTextured())
			borderDrawable = null; // Dans ce cas on ne dessine pas de cadre

		if (borderDrawable != null)
		{
			if (owner.shapePath != null)
				owner.shapePath.rewind();
			borderDrawable.drawBackground(canvas, this, owner.shapePath);
		}

		/**
		 * On va se servir du path chemin et de l'opération clip du canvas afin de ne tracer que l'intérieur de la forme du bouton
		 */
		if (owner.shapePath != null)
		{
			canvas.save();
			canvas.clipPath(owner.shapePath);
			super.draw(canvas);
			canvas.restore();
		}
		else
			super.draw(canvas);

		if (borderDrawable != null)
			borderDrawable.drawBorder(canvas, this);
	}

	ButtonView(WDBouton ownerParam, Context context)
	{
		super(context);

		owner = ownerParam;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if(owner._getEtat() == 1)
			return false;

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if(owner._getEtat() == 1)
			return false;

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		/**
		 * On va inclure le bouton dans le gestionnaire uniquement si :
		 * - celui-ci est texturé
		 * - on est sous SDK avant Jelly Bean Mr2
		 * - si on est en mode matériel.
		 */
		if ((((owner.normalFrame != null && owner.normalFrame.isTextured()) || (owner.pressedFrame != null && owner.pressedFrame.isTextured())
				|| (owner.hoverFrame != null && owner.hoverFrame.isTextured())))
				&& !SdkUtils.isAtLeast(SdkVersion.JELLY_BEAN_MR2) && isHardwareAccelerated())
		{
			HardwareViewManager.getInstance().addView(this);
		}

		/**
		 * En v21, on efface le ou les animators ajoutés à la vue.
		 */
		if(SdkUtils.isAtLeast(SdkVersion.LOLLIPOP) && owner.isMaterialDesign())
			owner.buttonView.setStateListAnimator(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		/**
		 * Pour un bouton à forme particulière, on ignore le toucher hors de la surface du bouton.
		 */
		if (owner.hasCustomShape() && !ViewUtils.isPointInView((int) event.getX(), (int) event.getY(), this))
		{
			return false;
		}

		/**
		 * Appel sur la gestion de l'intéraction par défaut (gestion du ripple, de la vibration, du pressed etc...)
		 */
		return super.onTouchEvent(event);
	}

	static void startAnimation(ButtonView view, Transition state)
	{
		view.startAnimation((StateAnimationDrawable) state);
	}

	static void updateImageState(ButtonView view)
	{
		view.updateImageState();
	}

	private void startAnimation(StateAnimationDrawable ad)
	{
		ad.setAnimationListener(new StateResetListener(this));
		ad.setTransitionPlayed(true);
		ad.start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		if (owner.hasCustomShape())
			owner.updateShapePath();
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	protected int[] onCreateDrawableState(int extraSpace)
	{
		if (owner != null && owner.toggleMode && owner.forcedPressed && isEnabled())
		{
			return android.widget.Button.PRESSED_ENABLED_FOCUSED_SELECTED_WINDOW_FOCUSED_STATE_SET;
		}
		return super.onCreateDrawableState(extraSpace);
	}
}
