package holders

import androidx.cardview.widget.CardView

/**
 * Holds a card of a screen's binding; [root] is the card itself.
 */
class CardHolder(val root: CardView)
