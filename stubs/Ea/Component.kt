package Ea

/** An interface R8 merged onto the class (nothing in it is called). */
interface Component
