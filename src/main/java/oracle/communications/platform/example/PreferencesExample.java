/*
 * Stores each name=value argument as a preference of the user named first, all in one transaction,
 * then queries and prints that user's stored preferences. The EntityManager stays bound to the
 * main thread through PersistentBaseImpl for the whole run. The finally block unbinds it before
 * the manager and factory close.
 */
package oracle.communications.platform.example;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.communications.platform.entity.impl.UserPreferenceDAO;
import oracle.communications.platform.persistence.entity.UserPreference;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;

/**
 * Stores each name=value argument as a UserPreference created by the user that the first
 * argument names, then prints what UserPreference.findUserPreferencesByUserid finds for that user.
 */
public class PreferencesExample {

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: PreferencesExample <user> [name=value ...]");
            return;
        }
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("poms");
        EntityManager em = factory.createEntityManager();
        // Binding lets code that asks PersistentBaseImpl for the calling thread's EntityManager
        // reach this one while the preferences are made.
        PersistentBaseImpl.setPersistenceManager(em);
        try {
            em.getTransaction().begin();
            for (int i = 1; i < args.length; i++) {
                // The limit of 2 splits at the first = only, so later ones stay in the value:
                // "theme=a=b" gives name "theme" and value "a=b", and "theme" alone gives a null
                // value.
                String[] pair = args[i].split("=", 2);
                UserPreference preference = new UserPreferenceDAO();
                preference.setCreatedUser(args[0]);
                preference.setPreferenceName(pair[0]);
                preference.setPreferenceValue(pair.length > 1 ? pair[1] : null);
                em.persist(preference);
            }
            em.getTransaction().commit();

            List<?> preferences = em.createNamedQuery("UserPreference.findUserPreferencesByUserid")
                                    .setParameter("userid", args[0]).getResultList();
            for (Object preference : preferences) {
                System.out.println(preference);
            }
        } finally {
            PersistentBaseImpl.setPersistenceManager(null);
            em.close();
            factory.close();
        }
    }
}
